/*
 * Lets the user edit a note for a CustomField form entry and copies typed text into the entry's
 * default value, which isValid and getValue read. In edit mode the note area starts expanded, a
 * tap on it focuses the editor with the keyboard, and insert puts a header line with the user
 * name, date and time at the top. In view mode the editor is disabled and the field hidden until
 * setNote shows it. Call setUserName before insert is tapped so the header carries a name.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.CustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.RegularTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.text.SimpleDateFormat;

public class NotesField extends CreateField<CustomField> {
	@BindView(R.id.name)
	RegularTextView name;
	@BindView(R.id.insert)
	RegularTextView insert;
	@BindView(R.id.notes)
	CustomEditText notes;
	@BindView(R.id.notes_field_expandable_note_layout)
    ExpandableLayout expandableNoteLayout;
	@BindView(R.id.notes_field_show_more)
	TextView showMore;
	@BindView(R.id.arrow)
	AwesomeTextView arrow;
	@BindView(R.id.notes_holder)
	RelativeLayout notesHolder;

	/**
	 * The entry being edited. Because the text watcher writes into its default value, that value
	 * is also the note's current text.
	 */
	private CustomField mCustomField;
	private String mName;

	public NotesField(Context context) {
		super(context);
	}

	/**
	 * mode is assigned only after super returns, so the view-mode settings and required state are
	 * applied here. A default is shown only when it is a non-empty String, and the name label is
	 * set only when the field name is non-null.
	 */
	public NotesField(CustomField customField, Type mode, Context context) {
		super(context);
		mCustomField = customField;
		this.mode = mode;
		if(isViewMode()) {
			notes.setEnabled(false);
			setVisibilityInsert(GONE);
			setVisibility(GONE);
		}
		if(mCustomField != null)
			setRequired(mCustomField.isObligatoryField());
		if(mCustomField != null && mCustomField.getDefaultVal() != null && mCustomField.getDefaultVal() instanceof String) {
			String defaultVal = (String) mCustomField.getDefaultVal();
			if (!TextUtils.isEmpty(defaultVal))
				notes.setText(defaultVal);

		}
		if(mCustomField != null && mCustomField.getName() != null)
			name.setText(!TextUtils.isEmpty(mCustomField.getName()) ? mCustomField.getName() : "");
	}

	public NotesField(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotesField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int gerContentLayout() {
		return R.layout.notes_field;
	}

	/**
	 * Valid only when the entry exists and its default is a non-empty String. Since edits are
	 * copied there, typing "x" makes the field valid and clearing the text makes it invalid again.
	 */
	@Override
	public boolean isValid() {
		String defaultVal = mCustomField != null && mCustomField.getDefaultVal() instanceof String ? (String) mCustomField.getDefaultVal() : null;
		return mCustomField != null && !TextUtils.isEmpty(defaultVal);
	}

	@Override
	public CustomField getValue() {
		return mCustomField;
	}

	@Override
	public String getWarning() {
		return getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.notes));
	}

	@Override
	protected void init(Context context) {
		super.init(context);
		// Gives the constructors without a field a placeholder entry with an empty, non-null
		// default, so the watcher's null check lets edits through. An entry passed in with a null
		// default records no edits.
		mCustomField = new CustomField();
		mCustomField.setDefaultVal("");

	}

	public void setUserName(String userName) {
		mName = userName;
	}

	@Override
	protected void onContentViewCreated(View view) {
		ButterKnife.bind(this, this);
		if (isViewMode()) {
			notes.setEnabled(false);
			setVisibilityInsert(GONE);
			setVisibility(GONE);
		} else {
			showMore.setVisibility(GONE);
            expandableNoteLayout.expand();
            expandableNoteLayout.setOnClickListener(v -> {
                notes.requestFocus();
                Utils.showKeyboard(getContext(), notes);
            });
            notes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mCustomField != null && mCustomField.getDefaultVal() != null) {
                        mCustomField.setDefaultVal(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
			// Prepends a "name date time" header line above the existing note text
			insert.setOnClickListener(v -> {
				String prevNote = notes.getText().toString();
                String formatTimePerLocale = DateUtils.formatTimePerLocale(DateUtils.getDate(), AppUtils.getDefaultLocaleString());
                SimpleDateFormat dateFormatter = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString());
                String currentDate = dateFormatter.format(DateUtils.getDate());
                // The header is the name, the day with a short month and a four-digit year, then
                // the locale time, ending in a newline. An earlier note follows after two more
                // newlines, leaving two empty lines between the header and the old text.
                String newNote = mName + " " + currentDate + " " + formatTimePerLocale + "\n";
				notes.getText().clear();
                notes.getText().append(newNote);
				if (!TextUtils.isEmpty(prevNote)) {
                    notes.getText().append("\n\n").append(prevNote);
				}
                // Puts the caret just past the header's newline, on the first empty line, ready
                // for new text.
                notes.setSelection(newNote.length());
                if (!notes.isFocused()) {
                    notes.requestFocus();
                    Utils.showKeyboard(getContext(), notes);
                }
            });
		}
	}


	/**
	 * Makes the field a hidden, read-only display; the arrow shows only when isNotesDetails is
	 * false. setNote makes the field visible again.
	 */
	public void modifyNotes(boolean isNotesDetails) {
		setVisibilityInsert(GONE);
		setVisibility(GONE);
		showMore.setVisibility(GONE);
		notes.setEnabled(false);
		if(isNotesDetails)
			arrow.setVisibility(GONE);
		else
			arrow.setVisibility(VISIBLE);
	}

	public void setVisibilityInsert(int visibility) {
		insert.setVisibility(visibility);
	}

	/**
	 * Toggles the expandable area; the label names the action the next tap will take.
	 */
	@OnClick(R.id.notes_field_show_more)
	void showMore(){
		if (expandableNoteLayout.isExpanded()) {
			expandableNoteLayout.collapse();
			showMore.setText(getResources().getString(R.string.show));
		} else {
			expandableNoteLayout.expand();
			showMore.setText(getResources().getString(R.string.hide));
		}
	}

	/**
	 * An empty or null note leaves any existing text in place, but the field is made visible
	 * either way.
	 */
	public void setNote(String note){
		if (!TextUtils.isEmpty(note)) {
            notes.setText(note);
        }
		setVisibility(VISIBLE);
	}

	public AwesomeTextView getArrow() {
		return arrow;
	}

	public RelativeLayout getNotesHolder() {
		return notesHolder;
	}
}
