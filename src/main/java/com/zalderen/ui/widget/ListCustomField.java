/*
 * Builds a form section from custom field definitions, one row per field, and reports the entered
 * values as RequestField objects. setList sorts the definitions by sort id and keeps those allowed
 * in the current mode, which is visible for VIEW or editable for EDIT. It copies any matching
 * response values into each definition's default, then calls addField. addField inflates a row,
 * picks a child widget from the upper-cased datatype, and appends the definition and the row in
 * step. getValue, isValid, getWarning and the listener setters reach each row's widget by position
 * through getCreateField, so they rely on that shared ordering.
 */
package com.zalderen.ui.widget;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.zalderen.R;
import com.zalderen.data.model.CustomField;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

import timber.log.Timber;

/**
 * Form widget that lays out one row per custom field and reports their values as a list of
 * RequestField. mCustomFields and mViewFields are appended together in addField, so a position in
 * one is used as the same position in the other.
 */
public class ListCustomField extends CreateField<List<ListCustomField.RequestField>> {

    private List<CustomField> mCustomFields = new ArrayList<>();
    private List<View> mViewFields = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private RegularTextView title;
    private LinearLayout list;

    public ListCustomField(Context context) {
        super(context);
    }

    public ListCustomField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListCustomField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        layoutInflater = LayoutInflater.from(getContext());
        super.init(context);
    }

    @Override
    protected void onContentViewCreated(View listCustomField) {
        // title and list stay null until this callback runs; hideTitle, setTitleVisible and
        // addField all dereference them.
        title = listCustomField.findViewById(R.id.header_title);
        list = listCustomField.findViewById(R.id.list);
    }

    public RegularTextView getTitle() {
        return title;
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.list_custom_field;
    }

    @Override
    public void updateValue(CustomField customField) {
    }

    /**
     * Shows a read-only dialog whose only button dismisses it; view-mode select rows use it to
     * display their value.
     */
    private void showDialogDetails(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * A SelectItem shows its name and any other object shows its String.valueOf form. For example,
     * 42 gives "42" and null gives an empty string.
     */
    private String getDisplayName(Object value) {
        if(value instanceof SelectItem) {
            return ((SelectItem) value).getName();
        }
        return value != null ? String.valueOf(value) : "";
    }

    /**
     * OK puts message on the clipboard as plain text and shows a toast; cancel only dismisses.
     * View-mode edit rows call this when tapped.
     */
    private void showDialogCopy(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage("Do you want to copy this value: " + message + " to your Clipboard?");
        builder.setTitle("Copy");
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Zalderen", message);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Copied", Toast.LENGTH_LONG).show();
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Datatype strings are matched by upper-casing them, so "date" maps to DATE. An unknown name
     * makes valueOf throw IllegalArgumentException, which addField, setList and convert each
     * catch.
     */
    public enum Type {
        DATE,
        BOOLEAN,
        PERCENT,
        PROBABILITY,
        CURRENCY,
        SELECT,
        EMAIL,
        LINK,
        TEXT,
        STRING,
        DISCOUNT,
        INTEGER,
        TIME,
        USER,
        USERS
    }

    /**
     * Inflates one row without attaching it, fills the content container with a widget chosen by
     * datatype, and attaches the row only after the whole switch succeeds.
     */
    private void addField(final CustomField customField, final OnCreateListener onCreateListener) {
        final View field = layoutInflater.inflate(R.layout.custom_field, list, false);
        RelativeLayout layoutField = (RelativeLayout) field.findViewById(R.id.field);
        // A background of -1 or 0 leaves the row with the background from its layout.
        if(mBackground != -1 && mBackground != 0) {
            layoutField.setBackgroundColor(mBackground);
        }
        RegularTextView name = field.findViewById(R.id.name);
        name.setText(customField.getName());
        RelativeLayout content = field.findViewById(R.id.content);
        RelativeLayout contentAdditionalField = field.findViewById(R.id.content_additional);
        // A field with no datatype gets no row, is not added to mCustomFields or mViewFields and does not fire
        // onCreateListener.
        if(customField.getDatatype() != null && !TextUtils.isEmpty(customField.getDatatype())) {
            try {
                // If the datatype is unknown, this throws before anything is recorded, and the
                // catch below drops the row.
                final Type type = ListCustomField.Type.valueOf(customField.getDatatype().toUpperCase());
                switch(type) {
                    case BOOLEAN:
                        content.addView(new BooleanField(customField, getMode(), getContext()));
                        break;
                    case LINK:
                    case EMAIL:
                    case STRING:
                    case PERCENT:
                    case CURRENCY:
                    case DISCOUNT:
                    case INTEGER:
                    case PROBABILITY: {
                        final EditField contentField = new EditField(customField, type, getMode(), getContext());
                        contentField.setBackgroundColor(mBackground);
                        content.addView(contentField);
                        if(contentField.isViewMode()) {
                            // In view mode a tap offers to copy the field's default value instead
                            // of editing it.
                            contentField.setOnClick(v -> {
                                showDialogCopy((String) customField.getDefaultVal());
                            });
                            contentField.setFocusable(false);
                        }

                        // The extra widget is built from getAdditionalDataType. If that name is
                        // unknown, the catch drops the whole row, even though the main widget was
                        // already placed in content.
                        if(customField.isAdditionalFieldRequired()) {
                            contentAdditionalField.setVisibility(VISIBLE);
                            Type typeAdditionalField = Type.valueOf(customField.getAdditionalDataType().toUpperCase());
                            EditField additionalField = new EditField(customField, typeAdditionalField, getMode(), getContext());
                            additionalField.setBackgroundColor(mBackground);
                            contentAdditionalField.addView(additionalField);
                            if(additionalField.isViewMode()) {
                                additionalField.setOnClick(v -> {
                                    showDialogCopy((String) customField.getDefaultVal());
                                });
                                additionalField.setFocusable(false);
                            }
                        }
                        break;
                    }
                    case TEXT: {
                        RelativeLayout layoutFieldNotes = field.findViewById(R.id.type_content);
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutFieldNotes.setLayoutParams(param);
                        // The name label is hidden and the row container is widened to
                        // MATCH_PARENT, so the notes widget spans the row.
                        name.setVisibility(GONE);
                        View notes = LayoutInflater.from(getContext()).inflate(R.layout.notes_field, null);
                        CustomEditText note = notes.findViewById(R.id.notes);
                        note.setEnabled(!isViewMode());
                        note.setLines(getLines(customField));
                        notes.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.activity_notes_height)));
                        notes.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        field.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        NotesField notesField = new NotesField(customField, getMode(), getContext());
                        notesField.setVisibilityInsert(GONE);
                        content.addView(notesField);
                    }
                    break;
                    case USER:
                    case SELECT: {
                        final SelectField selectField = new SelectField(customField, false, getMode(), getContext());
                        // Row-level clicks only move focus to the select widget; the view-mode
                        // block below swaps them for a details dialog.
                        selectField.setSelectGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        selectField.setSelectColor(R.color.Background_G_100);
                        selectField.setArrowColor(R.color.Background_F_100);
                        content.addView(selectField);
                        field.setOnClickListener(v -> {
                            selectField.requestFocus();
                        });
                        // In view mode this replaces the focus listener set just above. The
                        // default value may be a SelectItem or the response text.
                        if(isViewMode()) {
                            field.setOnClickListener(v -> {
                                showDialogDetails(customField.getName(), getDisplayName(customField.getDefaultVal()));
                            });
                            selectField.setOnClickListener(v -> {
                                showDialogDetails(customField.getName(), getDisplayName(customField.getDefaultVal()));
                            });
                        }
                        break;
                    }
                    case DATE: {
                        final DateField selectField = new DateField(customField, getMode(), getContext());
                        selectField.setSelectGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        selectField.setSelectColor(R.color.Background_G_100);
                        selectField.setArrowVisible(GONE);
                        selectField.setDateFormatPattern(2);
                        content.addView(selectField);
                        // A tap anywhere on the row opens the date widget through show(), not just
                        // a tap on the widget itself.
                        field.setOnClickListener(v -> {
                            selectField.show();
                        });
                    }
                    break;
                    case TIME: {
                        final TimeField time = new TimeField(customField, getMode(), getContext());
                        time.setSelectGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        time.setSelectColor(R.color.Background_G_100);
                        time.setArrowVisible(GONE);
                        content.addView(time);
                        field.setOnClickListener(v -> {
                            time.show();
                        });
                    }
                    break;
                }

                // Reached only when the datatype parsed, so mCustomFields, mViewFields and the list
                // view stay in step with successful rows.
                mCustomFields.add(customField);
                mViewFields.add(field);
                list.addView(field);
                if(onCreateListener != null) {
                    onCreateListener.onCreate();
                }
            } catch(IllegalArgumentException e) {
                Timber.e("#addField(): %s", e.getMessage());
            }
        }
    }

    /**
     * Returns the line count of a String default, with a minimum of 5. Three lines give 5 and
     * eight give 8. String.split drops trailing empty pieces, so "a\n\n" counts as one line.
     */
    private int getLines(CustomField customField) {
        int min = 5;
        if(customField != null && customField.getDefaultVal() != null && customField.getDefaultVal() instanceof String) {
            String text = (String) customField.getDefaultVal();
            String[] lines = text.split("\n");
            int lenght = lines.length;
            return lenght > min ? lenght : min;
        } else {
            return min;
        }
    }

    /**
     * Sorts the caller's list in place in ascending order of sort id. Collections.sort is stable,
     * so fields with equal ids keep their input order.
     */
    private void sort(List<CustomField> mCustomsFields) {
        Collections.sort(mCustomsFields, (lhs, rhs) -> {
            return Integer.valueOf(lhs.getSortId()).compareTo(Integer.valueOf(rhs.getSortId()));
        });
    }

    /**
     * Only ever hides the title; setTitleVisible is the way to show it again.
     */
    public void hideTitle(List<CustomField> fields) {
        if(fields == null || fields.size() == 0) {
            title.setVisibility(GONE);
        }
    }

    /**
     * Removes only the rows this widget added and leaves other children of the list alone.
     * mCustomFields is cleared along with the rows.
     */
    public void removeFields() {
        if(mViewFields != null && mViewFields.size() > 0) {
            for(View field : mViewFields) {
                list.removeView(field);
            }
            mViewFields.clear();
            mCustomFields.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect getValue, isValid and
     * getWarning.
     */
    public List<CustomField> getList() {
        return mCustomFields;
    }

    /**
     * The shorter setList overloads fill in EDIT when no mode is given, and null for the missing
     * responses or listener.
     */
    public void setList(List<CustomField> mCustomsFields) {
        setList(mCustomsFields, CreateField.Type.EDIT, null);
    }

    public void setList(List<CustomField> mustomsFields, List<ResponseField> responseFields, CreateField.Type type) {
        setList(mustomsFields, responseFields, type, null);
    }

    public void setList(List<CustomField> mCustomsFields, CreateField.Type type) {
        setList(mCustomsFields, null, type, null);
    }

    public void setList(List<CustomField> mCustomsFields, CreateField.Type type, OnCreateListener onCreateListener) {
        setList(mCustomsFields, null, type, onCreateListener);
    }

    public void setList(List<CustomField> mCustomsFields, OnCreateListener onCreateListener) {
        setList(mCustomsFields, CreateField.Type.EDIT, onCreateListener);
    }

    /**
     * This does not clear earlier rows, so calling it again appends more rows unless removeFields
     * runs first. The definitions are sorted and their defaults are overwritten in the caller's
     * own objects.
     */
    public void setList(List<CustomField> mCustomsFields, List<ResponseField> responseFields, CreateField.Type type, OnCreateListener onCreateListener) {
        this.hideTitle(mCustomsFields);
        boolean show = false;
        boolean edit = false;
        if(mCustomsFields != null) {
            sort(mCustomsFields);
            for(CustomField customField : mCustomsFields) {
                // VIEW mode shows a field only if it is visible, and EDIT shows it only if it is
                // editable. Any other mode shows nothing.
                if(customField.isVisible() && type == CreateField.Type.VIEW) {
                    show = true;
                    edit = false;
                } else if(customField.isEditable() && type == CreateField.Type.EDIT) {
                    show = true;
                    edit = true;
                } else {
                    show = false;
                }
                if(show) {
                    if(responseFields != null && responseFields.size() > 0) {
                        loop:
                        for(ResponseField responseField : responseFields) {
                            // Responses are matched to definitions by field id. If more than one
                            // response matches in EDIT mode, the last non-empty one decides the
                            // default.
                            if(responseField.getFieldId() == customField.getId()) {
                                try {
                                    final ListCustomField.Type fieldType = ListCustomField.Type.valueOf(customField.getDatatype().toUpperCase());
                                    // An empty response value leaves the default untouched and
                                    // skips the VIEW-mode add below for this response field.
                                    if(TextUtils.isEmpty(responseField.getValue())) {
                                        continue loop;
                                    }
                                    switch(fieldType) {
                                        case BOOLEAN:
                                            // A boolean field takes the response's boolean reading
                                            // rather than its raw text.
                                            customField.setDefaultVal(responseField.isValueBoolean());
                                            break;
                                        case DATE:
                                            // The date is kept as the response's text, so convert,
                                            // which sends only Date defaults, skips it unless the
                                            // widget replaces it with a Date.
                                            customField.setDefaultVal(responseField.getValue());
                                            break;
                                        case SELECT:
                                        case USER:
                                            // Selects are stored as plain text here, while convert
                                            // sends a value only when the default is a SelectItem.
                                            if(!TextUtils.isEmpty(responseField.getValue()))
                                                customField.setDefaultVal(responseField.getValue());
                                            break;
                                        case LINK:
                                        case EMAIL:
                                        case STRING:
                                        case PERCENT:
                                        case CURRENCY:
                                        case DISCOUNT:
                                        case INTEGER:
                                        case PROBABILITY:
                                            customField.setDefaultVal(responseField.getValue());
                                            break;
                                        case TIME:
                                            customField.setDefaultVal(responseField.getValue());
                                            break;
                                        case TEXT:
                                            customField.setDefaultVal((responseField.getValue()));
                                            break;
                                    }
                                } catch(IllegalArgumentException | NullPointerException e) {
                                    Timber.e("#setList(): %s", e.getMessage());
                                }
                                // In VIEW mode the field is added at the first matching response
                                // with a non-empty value, and the scan stops there. If no response
                                // matches, no row is added.
                                if(!edit) {
                                    setMode(type);
                                    addField(customField, onCreateListener);
                                    break;
                                }
                            }
                        }
                        // In EDIT mode the field is added once, after every matching response
                        // value has been applied.
                        if(edit) {
                            setMode(type);
                            addField(customField, onCreateListener);
                        }
                    } else if(type == CreateField.Type.EDIT) {
                        setMode(type);
                        addField(customField, onCreateListener);
                    }
                }
            }
        }
    }

    public void setTitleVisible(boolean isVisible) {
        title.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns each definition with a non-null default into a request value, with formatting that
     * depends on its type. A default of the wrong Java type gives no entry for that field.
     */
    private List<RequestField> convert(List<CustomField> fields) {
        List<RequestField> requestFields = new ArrayList<>();
        if(fields != null) {
            for(CustomField field : fields) {
                if(field.getDefaultVal() == null) {
                    continue;
                } else {
                    try {
                        final ListCustomField.Type fieldType = ListCustomField.Type.valueOf(field.getDatatype().toUpperCase());
                        RequestField requestField = null;
                        switch(fieldType) {
                            case BOOLEAN:
                                if(field.getDefaultVal() instanceof Boolean)
                                    requestField = new RequestField(field.getId(), field.getDefaultVal());
                                break;
                            case DATE:
                                if(field.getDefaultVal() instanceof Date) {
                                    // Date defaults are sent in the yyyy-MM-dd pattern, using the
                                    // app's default locale.
                                    requestField = new RequestField(field.getId(), DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).format(field.getDefaultVal()));
                                }
                                break;
                            case SELECT:
                            case USER:
                                if(field.getDefaultVal() != null && field.getDefaultVal() instanceof SelectItem) {
                                    SelectItem item = (SelectItem) field.getDefaultVal();
                                    requestField = new RequestField(field.getId(), item.getName());
                                }
                                break;
                            case LINK:
                            case EMAIL:
                            case STRING:
                            case PERCENT:
                            case CURRENCY:
                            case DISCOUNT:
                            case INTEGER:
                            case PROBABILITY:
                                // String.valueOf of a non-null default is empty only when its text
                                // is empty, so an empty string is left out.
                                if(!TextUtils.isEmpty(String.valueOf(field.getDefaultVal())))
                                    requestField = new RequestField(field.getId(), field.getDefaultVal());
                                break;
                            case TEXT:
                                if(!TextUtils.isEmpty(String.valueOf(field.getDefaultVal()))) {
                                    requestField = new RequestField(field.getId(), field.getDefaultVal());
                                }
                                break;
                            case TIME:
                                if(field.getDefaultVal() instanceof Date) {
                                    // Time defaults are sent as 24-hour hours and minutes in the
                                    // HH:mm pattern.
                                    requestField = new RequestField(field.getId(), DateUtils.getDateFormat("HH:mm", AppUtils.getDefaultLocaleString()).format(field.getDefaultVal()));
                                }
                        }
                        // contains relies on RequestField.equals, so an entry is skipped only when
                        // its id matches and its value is the very same object.
                        if(requestField != null && !requestFields.contains(requestField)) {
                            requestFields.add(requestField);
                        }
                    } catch(IllegalArgumentException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return requestFields;
    }

    /**
     * Builds a single-entry list from the arguments alone; it does not look at the rows or their
     * definitions.
     */
    public List<RequestField> getRequestFieldForUpdate(int id, String value) {
        List<RequestField> requestFields = new ArrayList<>();
        requestFields.add(new RequestField(id, value));
        return requestFields;
    }

    /**
     * Request payload for one field value. Gson writes id under the name fieldId, and transient
     * keeps isObligatory out of the JSON. The generated Parcelable adapter writes id, valueArray
     * and value, but not isObligatory.
     */
    @Parcel
    public static class RequestField {

        @SerializedName("fieldId") int id;
        Object value;
        transient boolean isObligatory;
        List<String> valueArray;

        public RequestField() {
        }

        public RequestField(int id, Object value) {
            this.id = id;
            this.value = value;
        }

        public RequestField(int id, Object value, boolean isObligatory) {
            this.id = id;
            this.value = value;
            this.isObligatory = isObligatory;
        }

        /**
         * Copies the response's id and its raw value, not its boolean reading.
         */
        public RequestField(ResponseField customField) {
            this.id = customField.getFieldId();
            this.value = customField.getValue();
        }

        @Override
        public boolean equals(Object obj) {
            // Values are compared with == rather than equals, so two equal strings held in
            // different objects do not match.
            if(obj instanceof RequestField) {
                return id == ((RequestField) obj).id && value == ((RequestField) obj).value;
            }
            return false;
        }

        /**
         * Only id feeds the hash, which stays consistent with equals because matching objects
         * always share an id.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 17;
            result = prime * result + id;
            return result;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public boolean isObligatory() {
            return isObligatory;
        }

        public void setObligatory(boolean obligatory) {
            isObligatory = obligatory;
        }

        public List<String> getValueArray() {
            return valueArray;
        }

        public void setValueArray(List<String> valueArray) {
            this.valueArray = valueArray;
        }
    }

    /**
     * Rebuilt from the current defaults on every call; the result is not cached.
     */
    @Override
    public List<RequestField> getValue() {
        return convert(this.mCustomFields);
    }

    /**
     * Returns false as soon as an obligatory field's widget reports invalid, or any field is
     * marked not correct. The widget is found at the definition's position, and indexOf returns
     * the first equal definition if there are duplicates.
     */
    @Override
    public boolean isValid() {
        if(mCustomFields != null) {
            for(CustomField customField : mCustomFields) {
                CreateField createField = getCreateField(mCustomFields.indexOf(customField));
                if((customField.isObligatoryField() && !createField.isValid()) || !customField.isCorrectField()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String getWarning() {
        // The output has two parts. First comes one warning line for each required widget that is
        // invalid while its field is still correct. Then, only if some field is not correct, comes
        // a header followed by one line per such field. If field A is required and empty and field
        // B is not correct, the result is A's line, the header, then B's line.
        StringBuilder warning = new StringBuilder();
        StringBuilder titleAdditional = new StringBuilder();
        // Starts as true and turns false at the first field that is not correct; the header
        // section is added only once it is false.
        boolean isnotCorrectField = true;
        if(mCustomFields != null && mCustomFields.size() > 0) {
            titleAdditional.append("\n").append(getContext().getResources().getString(R.string.invalid_values_for)).append("\n");
            for(CustomField customField : mCustomFields) {
                int index = mCustomFields.indexOf(customField);
                if(index != -1) {
                    CreateField createField = getCreateField(index);
                    if(createField != null && createField.isRequired() && !createField.isValid() && customField.isCorrectField()) {
                        warning.append(getContext().getString(R.string.warning_format, customField.getName()));
                    }
                }
                if(!customField.isCorrectField()) {
                    titleAdditional.append(getContext().getString(R.string.warning_format, customField.getName()));
                    isnotCorrectField = false;
                }
            }
        }
        return warning.toString() + (isnotCorrectField ? "" : titleAdditional.toString());
    }

    /**
     * Returns the row's widget only when its content container holds exactly one child and that
     * child is a CreateField. An index past the end, or no rows at all, gives null.
     */
    public CreateField getCreateField(int index) {
        if(mViewFields != null && mViewFields.size() > 0) {
            if(index < mViewFields.size()) {
                RelativeLayout layoutContent = (RelativeLayout) mViewFields.get(index).findViewById(R.id.content);
                if(layoutContent.getChildCount() == 1) {
                    View view = layoutContent.getChildAt(0);
                    if(view instanceof CreateField) {
                        return (CreateField) view;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The additional container gets a child only for fields that need an extra value, so other
     * rows give null here.
     */
    public CreateField getAdditionalCreateField(int index) {
        if(mViewFields != null && mViewFields.size() > 0) {
            RelativeLayout layoutAdditionalContent = (RelativeLayout) mViewFields.get(index).findViewById(R.id.content_additional);
            if(layoutAdditionalContent.getChildCount() == 1) {
                View view = layoutAdditionalContent.getChildAt(0);
                if(view instanceof CreateField) {
                    return (CreateField) view;
                }
            }
        }
        return null;
    }

    /**
     * index is a row position after setList's sorting and filtering, not a position in the list
     * the caller passed in.
     */
    @Override
    public void setOnFieldListener(OnBaseFieldListenerImpl onFieldListener, int index) {
        CreateField createField = getCreateField(index);
        if(createField != null) {
            createField.setOnFieldListener(onFieldListener);
        }
    }

    @Override
    public void setOnAdditionalFieldListener(OnBaseFieldListenerImpl onFieldListener, int index) {
        CreateField additionalField = getAdditionalCreateField(index);
        if(additionalField != null) {
            additionalField.setOnFieldListener(onFieldListener);
        }
    }

    /**
     * These classes give empty implementations, so a subclass overrides only the callbacks it
     * needs.
     */
    public static class OnEditFieldListenerImpl extends OnBaseFieldListenerImpl implements OnEditFieldListener {
        @Override
        public void onTextChanged(String text) {
        }
    }

    public static class OnBaseFieldListenerImpl implements OnBaseFieldListener {
        @Override
        public void onApply() {
        }
    }

    private interface OnBaseFieldListener {
        void onApply();
    }

    private interface OnEditFieldListener extends OnBaseFieldListener {
        void onTextChanged(String text);
    }

    /**
     * Called once for each row that addField actually attaches; rows that are dropped never
     * trigger it.
     */
    public interface OnCreateListener {
        void onCreate();
    }
}
