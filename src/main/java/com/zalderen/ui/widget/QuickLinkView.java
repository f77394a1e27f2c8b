/*
 * Shows one quick link as two text views, an icon glyph and a description, inside a clickable
 * holder. Construction inflates one of two layouts, chosen by the big-style flag, then reads any
 * XML attributes, binds the child views and applies the attribute texts and color. Callers then
 * use bindQuickLink to set the texts, the icon color and the click target. select turns both texts
 * white and deselect restores their bound colors, which is why the icon color resource is kept in
 * a field.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.ui.tasks.QuickLinkCallback;

public class QuickLinkView extends LinearLayout {

    @BindView(R.id.quick_link_holder)
    LinearLayout quickLinkHolder;
    @BindView(R.id.quick_link_icon)
    TextView quickLinkIcon;
    @BindView(R.id.quick_link_description)
    TextView quickLinkDescription;

    private Integer iconColorRes;
    private int labelTextColor;

    private boolean isBigStyle;

    private String labelName;
    private String iconName;

    public QuickLinkView(Context context) {
        super(context);
        init(context, null);
    }

    public QuickLinkView(Context context, boolean isBigStyle) {
        super(context);
        // The flag must be set before init runs, because init uses it to pick the layout to
        // inflate; the other constructors leave it false and get the regular layout.
        this.isBigStyle = isBigStyle;
        init(context, null);
    }

    public QuickLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuickLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Children are inflated straight into this LinearLayout, so the bound views below exist
        // only after this call.
        inflate(context, isBigStyle ? R.layout.view_quick_link_big_rounded : R.layout.view_quick_link, this);
        readArgs(attrs);
        // Binding comes after inflation so the layout's ids can be found, and before bind() so the
        // fields are not null there.
        ButterKnife.bind(this, this);
        bind();
    }

    private void readArgs(AttributeSet attrs) {
        // Views built in code have no attributes, so labelTextColor stays 0 and both texts stay
        // null until bindQuickLink sets them.
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.QuickLinkView);
        // Attributes are read by index within the QuickLinkView styleable; the color falls back to
        // Background_H_100 when that attribute is absent.
        labelTextColor = a.getColor(2, getResources().getColor(R.color.Background_H_100));
        labelName = a.getString(1);
        iconName = a.getString(0);
        a.recycle();
    }

    private void bind() {
        quickLinkDescription.setTextColor(labelTextColor);
        quickLinkDescription.setText(labelName);
        quickLinkIcon.setTextColor(labelTextColor);
        quickLinkIcon.setText(iconName);
    }

    /**
     * iconColorRes is kept so deselect can restore the icon to this color after select turned it
     * white; a null value means Background_H_100.
     */
    public void bindQuickLink(String quickLinkIcon, String quickLinkDescription, String quickLink, Integer iconColorRes, boolean forceSingleLine, QuickLinkCallback quickLinkCallback) {
        this.iconColorRes = iconColorRes;

        this.quickLinkIcon.setText(quickLinkIcon);

        // Only turns the one-line limit on; a false flag leaves the line setting the layout gives.
        if (forceSingleLine) this.quickLinkDescription.setLines(1);

        this.quickLinkDescription.setText(quickLinkDescription);
        this.quickLinkIcon.setTextColor(getResources().getColor(iconColorRes != null ? iconColorRes : R.color.Background_H_100));
        this.quickLinkDescription.setTextColor(getResources().getColor(R.color.Background_H_100));

        // The listener sits on the holder, not on this view, so a programmatic click means calling
        // performClick on getQuickLinkHolder; a null callback makes clicks do nothing.
        quickLinkHolder.setOnClickListener(v -> {
            if (quickLinkCallback != null) quickLinkCallback.onQuickLink(quickLink);
        });
    }

    public void select() {
        setSelected(true);
        quickLinkIcon.setTextColor(getResources().getColor(R.color.white));
        quickLinkDescription.setTextColor(getResources().getColor(R.color.white));
    }

    public void deselect() {
        setSelected(false);
        // Restores the colors bindQuickLink applied, not the attribute color read in readArgs.
        quickLinkIcon.setTextColor(getResources().getColor(iconColorRes != null ? iconColorRes : R.color.Background_H_100));
        quickLinkDescription.setTextColor(getResources().getColor(R.color.Background_H_100));
    }

    public TextView getQuickLinkIcon() {
        return quickLinkIcon;
    }

    public TextView getQuickLinkDescription() {
        return quickLinkDescription;
    }

    public LinearLayout getQuickLinkHolder() {
        return quickLinkHolder;
    }
}
