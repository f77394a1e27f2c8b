/*
 * Holds three fixed lists of sort choices, one each for forms, sent mail and scheduled mail,
 * chosen by a preference key. Each SortType ties a title string resource and a button view id to a
 * Template.AS built from a field name and a one-letter flag. mapIndexToSortType turns a stored
 * list position back into a SortType.
 */
package com.zalderen.util;

import com.zalderen.R;
import com.zalderen.data.model.filter.Template;

public class Sorter {

    /**
     * Order matters: a stored index selects by position, so reordering or inserting entries
     * changes which sort an existing index means.
     */
    public static final SortType[] FORMS_SORT = {
            SortType.ALPHABETICAL,
            SortType.CREATION_DATE,
            SortType.SUBMITS,
            SortType.VIEWS,
    };

    public static final SortType[] SENT_SORT = {
            SortType.ALPHABETICAL_SUBJECT,
            SortType.DATE,
            SortType.CLICKS,
            SortType.VIEWS_SUBJECT,
            SortType.SENT,
    };

    public static final SortType[] SCHEDULED_SORT = {
            SortType.ALPHABETICAL_SUBJECT,
            SortType.DATE,
    };


    public enum SortType {
        ALPHABETICAL(R.string.alphabetical, R.id.alphabetical_name, Template.as("name", "A")),
        ALPHABETICAL_SUBJECT(R.string.alphabetical, R.id.alphabetical_subject, Template.as("subject", "A")),
        CREATION_DATE(R.string.creation_date, R.id.creation_date, Template.as("regDate", "Z")),

        DATE(R.string.date, R.id.send_date, Template.as("sendDate", "Z")),
        SUBMITS(R.string.submits, R.id.submits, Template.as("submits", "Z")),
        /**
         * Reuses the button id of SUBMITS; the two never sit in the same list above.
         */
        CLICKS(R.string.clicks, R.id.submits, Template.as("mailClicked", "Z")),
        VIEWS(R.string.views, R.id.views, Template.as("views", "Z")),
        VIEWS_SUBJECT(R.string.views, R.id.views_subject, Template.as("mailRead", "Z")),
        SENT(R.string.sent, R.id.sent, Template.as("mailSent", "Z")),
        ;

        private final int titleRes;
        private final int idButton;
        private final Template.AS template;

        SortType(int titleRes, int idButton, Template.AS template) {
            this.titleRes = titleRes;
            this.idButton = idButton;
            this.template = template;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public Template.AS getTemplate() {
            return template;
        }

        public int getIdButton() {
            return idButton;
        }
    }

    /**
     * Unknown keys throw IllegalArgumentException; a null key throws NullPointerException, because
     * a switch on a String dereferences it.
     */
    public static SortType[] mapKeyToSorts(String prefKey){
        switch (prefKey){
            case "selected_sort_sent_mail_key":
                return SENT_SORT;
            case "selected_sort_scheduled_mail_key":
                return SCHEDULED_SORT;
            case "selected_sort_forms_key":
                return FORMS_SORT;
        }
        throw new IllegalArgumentException(Sorter.class.getSimpleName() + " Unknown preferences key");
    }

    /**
     * For example, the scheduled key with index 1 returns DATE; an index outside the list throws
     * ArrayIndexOutOfBoundsException.
     */
    public static SortType mapIndexToSortType(String prefKey, int index){
        return mapKeyToSorts(prefKey)[index];
    }

    private Sorter() {
    }
}
