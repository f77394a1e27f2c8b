/*
 * Receives the BottomAction a user picked. BottomActionsFragment forwards it here, after
 * confirmation for delete rows.
 */
package com.zalderen.ui.tasks;

import com.zalderen.data.model.BottomAction;

public interface TaskItemCallback {
    void onTaskItem(BottomAction item);
}
