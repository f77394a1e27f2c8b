/*
 * Contract for loading a mail body by id through two separate calls, mailBody and getMail, each
 * returning an observable single-item response wrapper.
 */
package com.zalderen.ui.groupmail.mail_view;

import com.zalderen.data.model.MailBody;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface IMailInteractor extends IBaseInteractor {
    Observable<ResponseItemWrapper<MailBody>> mailBody(int id);
    Observable<ResponseItemWrapper<MailBody>> getMail(int id);
}
