/*
 * Builds a form field as a RelativeLayout that inflates a subclass layout into itself and keeps
 * the styling values shared by all field kinds. The two- and three-argument constructors run attr
 * before init. attr reads visibility, text, colour, size, gravity, background, required and mode
 * from XML. init inflates the layout from gerContentLayout, hands it to onContentViewCreated, and
 * disables the view in VIEW mode. Subclasses supply the layout, build their views from the stored
 * values, and return their result through getValue. They may override getWarning, getKey, isValid
 * and the listener hooks, whose defaults do nothing.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalderen.R;
import com.zalderen.data.model.CustomField;

/**
 * V is the type that getValue hands back to callers.
 */
public abstract class CreateField<V> extends RelativeLayout {
    /**
     * Ids are the integers stored in XML; fromId maps them back to a constant.
     */
    public enum Type {
        EDIT(0),
        VIEW(1);

        private final int id;

        Type(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }

        /**
         * Searches the constants linearly and returns null for an id that matches none.
         */
        public static Type fromId(int id) {
            for (Type type : Type.values()) {
                if (type.getValue() == id) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Starts true and changes only through setCorrectField; isValid does not read it.
     */
    private boolean isCorrectField = true;

    protected Type mode;

    /**
     * -1 means not given in XML; other values go straight to View.setVisibility in subclasses.
     */
    protected int mIconVisible;
    protected int mNameVisible;
    protected int mSelectVisible;
    protected int mArrowVisible;

    protected String mIconText;
    protected String mNameText;
    protected String mSelectText;

    protected int mIconColor;
    protected int mNameColor;
    protected int mSelectColor;
    protected int mArrowColor;

    protected int mIconSize;
    protected int mNameSize;
    protected int mSelectSize;

    protected int mSelectGravity;

    protected boolean mIsRequired;

    protected int mBackground;

    /**
     * attr is not called here, so the styling fields keep Java defaults (0, null, false) and mode
     * stays null. isViewMode then reports false, so the field acts as editable.
     */
    public CreateField(Context context) {
        super(context);

        init(context);
    }

    public CreateField(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attr has to come first, because init calls onContentViewCreated, which reads the values
        // attr stores.
        attr(attrs);
        init(context);
    }

    public CreateField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        attr(attrs);
        init(context);
    }

    public boolean isCorrectField() {
        return isCorrectField;
    }

    public Type getMode() {
        return mode;
    }

    public void setCorrectField(boolean correctField) {
        isCorrectField = correctField;
    }

    public void setMode(Type mode) {
        this.mode = mode;
    }

    public String getWarning(){
        return "";
    }

    /**
     * Runs inside the constructor, before any subclass constructor body or field initialiser, so
     * overrides must prepare their own state here before calling super.init.
     */
    protected void init(Context context) {
        // With attachToRoot true, inflate returns this layout, so onContentViewCreated receives
        // the field itself.
        View view = LayoutInflater.from(context).inflate(gerContentLayout(), this, true);
        onContentViewCreated(view);
        // Only the mode known at construction counts here; a later setMode does not disable the
        // view.
        if(mode == Type.VIEW) {
            setEnabled(false);
        }
    }

    protected void attr(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomField);

        // Values are read by their position in R.styleable.CustomField, so each index must match
        // that array's order.
        mIsRequired = attributes.getBoolean(21, false);

        // A missing attribute gives EDIT; an integer that no constant uses gives null.
        mode = Type.fromId(attributes.getInt(8, Type.EDIT.getValue()));

        mIconVisible = attributes.getInt(7, -1);
        mIconText = attributes.getString(6);
        // -1 is also the ARGB value of opaque white, so subclasses that test for -1 treat a white
        // colour the same as no colour.
        mIconColor = attributes.getColor(4, -1);
        mIconSize = attributes.getDimensionPixelSize(5, -1);

        mNameVisible = attributes.getInt(12, -1);
        mNameText = attributes.getString(11);
        mNameColor = attributes.getColor(9, -1);
        mNameSize = attributes.getDimensionPixelSize(10, -1);

        mSelectVisible = attributes.getInt(27, -1);
        mSelectGravity = attributes.getInt(23, -1);
        mSelectText = attributes.getString(24);
        mSelectColor = attributes.getColor(22, -1);
        mSelectSize = attributes.getDimensionPixelSize(25, -1);

        mArrowVisible = attributes.getInt(1, -1);
        mArrowColor = attributes.getColor(0, -1);

        // The background is read as a plain integer and not through getColor, so subclasses use it
        // as a colour value as it stands.
        mBackground = attributes.getInt(2, -1);

        attributes.recycle();
    }

    /**
     * Takes a colour resource id and resolves it now. The base setters only store the value; a
     * subclass must override one to apply it to a view that is already built.
     */
    public void setIconColor(int id) {
        mIconColor = getResources().getColor(id);
    }

    public void setSelectVisible(int selectVisible) {
        mSelectVisible = selectVisible;
    }

    public void setSelectText(String selectText) {
        mSelectText = selectText;
    }

    public void setSelectColor(int id) {
        mSelectColor = getResources().getColor(id);
    }

    public void setSelectSize(int selectSize) {
        mSelectSize = selectSize;
    }

    public void setSelectGravity(int selectGravity) {
        mSelectGravity = selectGravity;
    }

    public void setNameVisible(int nameVisible) {
        mNameVisible = nameVisible;
    }

    public void setArrowColor(int id) {
        mArrowColor = getResources().getColor(id);
    }

    public void setArrowVisible(int arrowVisible) {
        mArrowVisible = arrowVisible;
    }

    public void setIconVisible(int iconVisible) {
        mIconVisible = iconVisible;
    }

    public void setRequired(boolean isRequired) {
        mIsRequired = isRequired;
    }

    public boolean isRequired(){
        return mIsRequired;
    }

    public boolean isViewMode() {
        return mode == Type.VIEW;
    }

    /**
     * Layout resource that init inflates into this view.
     */
    protected abstract int gerContentLayout();

    public abstract V getValue();

    public String getKey(){
        return null;
    }

    /**
     * Called once from init, with the root returned by inflation.
     */
    protected abstract void onContentViewCreated(View view);

    /**
     * Hooks with empty bodies, for subclasses that react to field data or listeners.
     */
    public void updateValue(CustomField customField) { }

    protected void setOnFieldListener(ListCustomField.OnBaseFieldListenerImpl onFieldListener) {

    }

    public void setOnFieldListener(ListCustomField.OnBaseFieldListenerImpl onFieldListener, int position) { }

    public void setOnAdditionalFieldListener(ListCustomField.OnBaseFieldListenerImpl onFieldListener, int position) { }

    /**
     * Default that accepts any value; subclasses override it to check their own content.
     */
    public boolean isValid(){
        return true;
    }
}
