package com.zalderen.ui.activities;

import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UsersActivities;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Required data layer actions for Activities
 */
public interface IActivitiesInteractor extends IBaseInteractor {
    /**
     * Fetches activity reports per user for the given filters. The response wraps a single
     * UsersActivities item, not a list.
     */
    Observable<ResponseItemWrapper<UsersActivities>> getActivitiesReports(Map<String, Object> filters);

    /**
     * Fetches activities matching the given filters.
     * @param filters The filters to be applied.
     * @return Observable of the activities response.
     */
    Observable<Activity.Out> refresh(Map<String, Object> filters);


    /**
     * Gets users matching the given filters.
     * @param filters The filters to be applied in the retrieval of the users
     * @return An observable emitting a ResponseWrapper<User> with a list of the users
     */
    Observable<ResponseWrapper<User>> users(Map<String, Object> filters);

    /**
     * Deletes the activity with the specified ID.
     *
     * @param id The ID (key) of the activity
     * @return An observable of the delete call
     */
    Observable<Activity.Out> deleteActivity(int id);
}
