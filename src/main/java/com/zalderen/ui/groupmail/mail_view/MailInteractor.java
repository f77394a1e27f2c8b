/*
 * Fetches a mail body by id through the injected API service. mailBody and getMail each pass the
 * id unchanged to their own service method.
 */
package com.zalderen.ui.groupmail.mail_view;

import com.zalderen.data.model.MailBody;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MailInteractor implements IMailInteractor {
    /**
     * Assigned by field injection after construction, so calls made before that would find it
     * null.
     */
    @Inject
    ApiService apiService;

    @Inject
    MailInteractor() {}

    @Override
    public Observable<ResponseItemWrapper<MailBody>> mailBody(int id) {
        return apiService.mailBody(id);
    }

    @Override
    public Observable<ResponseItemWrapper<MailBody>> getMail(int id) {
        return apiService.getMail(id);
    }
}
