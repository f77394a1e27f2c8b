/*
 * Drives the lead details screen: each action builds filter maps with BuilderFilter and Template,
 * starts interactor calls through NetworkRequest.perform, and adds the Disposable to the
 * CompositeDisposable from the base class. Callbacks that reach the view first check that a view
 * is attached and otherwise drop the result. The full load fetches one lead, then runs the
 * remaining requests in parallel and zips them into one ObservableRespone before calling the view
 * once; assigning a lead reruns that load.
 */
package com.zalderen.ui.leads.details;

import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.RejectCompanyModel;
import com.zalderen.data.model.ResetClientScoreModel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.marketing_activity.AssignModel;
import com.zalderen.util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class LeadsDetailsPresenter<V extends ILeadsDetailsView, I extends ILeadsDetailsInteractor>
        extends BasePresenter<V, I> implements ILeadsDetailsPresenter<V, I> {

    /**
     * Active users from the latest successful getUsers call; null until one succeeds, and replaced
     * wholesale on each later success.
     */
    List<User> usersList;

    @Inject
    LeadsDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void requestsPakege(boolean isContacts, long clientId, LeadModel.Data data) {
        // Starts a separate users request whose result goes to onUsers and usersList, apart from
        // the zipped load below.
        getUsers();
        // Step one asks for at most one lead (limit 1, offset 0) whose contactId or id equals the
        // contact or client id from data. Example: isContacts false with client id 42 filters on
        // id eq 42.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().leads(isContacts,
                BuilderFilter.from().put(
                        "q", Template.acv(isContacts ? "contactId" : "id", "eq", isContacts ? data.getContactId() : data.getClientId()))
                        .to(), 1, 0)
                .flatMap(model -> {
                    List<Observable<?>> list = new ArrayList<>();
                    list.add(getInteractor().nextActivity(prepareNextActivity(isContacts, data)));
                    list.add(getInteractor().users(prepareUsers()));
                    // The cast keeps only the low 32 bits of clientId, so ids above
                    // Integer.MAX_VALUE turn into other values.
                    list.add(getInteractor().account((int) clientId));
                    // First page of events: 8 entries from offset 0, without the entityType
                    // restriction that fetchEvents adds.
                    list.add(getInteractor().fetchEventsList(prepareEvents(isContacts, data), 8, 0));
                    // zip waits for one item from every source and then emits once; an error from
                    // any source fails the whole load and goes to the error callback. List order
                    // does not matter because ObservableRespone sorts results by type.
                    return Observable.zip(list, os -> new ObservableRespone(model, os));
                }), respone -> {
            if (isViewNotAttached()) return;
            getView().onUpdateUI(respone.leadModel, respone.activity, respone.users, respone.accounts, respone.eventModel);
        }, e -> {
            if (isViewNotAttached()) return;
            getView().onApiError(handleApiError(e, "requestsPakege"));
        }));
    }

    @Override
    public void requestsPakege(boolean isContacts, long clientId, long contactId, LeadModel.Data data) {
        // Same sequence as the three-argument overload, with a fifth parallel request for the
        // contact.
        getUsers();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().leads(isContacts,
                BuilderFilter.from().put(
                        "q", Template.acv(isContacts ? "contactId" : "id", "eq", isContacts ? data.getContactId() : data.getClientId()))
                        .to(), 1, 0)
                .flatMap(model -> {
                    List<Observable<?>> list = new ArrayList<>();
                    list.add(getInteractor().nextActivity(prepareNextActivity(isContacts, data)));
                    list.add(getInteractor().users(prepareUsers()));
                    list.add(getInteractor().account((int) clientId));
                    list.add(getInteractor().contactOut((int) contactId));
                    list.add(getInteractor().fetchEventsList(prepareEvents(isContacts, data), 8, 0));
                    return Observable.zip(list, os -> new ObservableRespone(model, os));
                }), respone -> {
            if (isViewNotAttached()) return;
            getView().onUpdateUI(respone.leadModel, respone.activity, respone.users, respone.accounts, respone.eventModel);
            // onContact runs after onUpdateUI and gets null if no Contact.Out.Data result was
            // sorted into the contact field.
            getView().onContact(respone.contact);
        }, e -> {
            if (isViewNotAttached()) return;
            getView().onApiError(handleApiError(e, "requestsPakege"));
        }));
    }

    @Override
    public void assignLead(int userId, int clientId, boolean isContacts, LeadModel.Data data) {
        // The note names the signed-in user from the stored profile: a stored name of Admin gives
        // "from Admin".
        String message = "from " + App.getInstance().getSharedPreferenceManager().getSelf().getName();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().assignLead(clientId, new AssignModel.In(userId, message)),
                out -> {
                    // On success the whole screen reloads through the three-argument overload.
                    // Errors are logged and passed to the view.
                    requestsPakege(isContacts, clientId, data);
                }, e -> {
                    Timber.e("#assignLead(): %s", e.getMessage());
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "assignLead"));
                }));
    }

    /**
     * Returns the cached list itself, not a copy; it is null before the first successful getUsers.
     */
    public List<User> getUsersList() {
        return usersList;
    }

    /**
     * Upcoming activities of the client or contact: the first q matches contact.id or client.id,
     * the second matches either non-appointments with no closeDate or appointments whose date is
     * at least today's date as formatted by DateUtils.provideDate. Sorted on date with direction
     * Z.
     */
    private Map<String, Object> prepareNextActivity(boolean isContacts, LeadModel.Data data) {
        return BuilderFilter.from()
                .put("q", Template.acv(isContacts ? "contact.id" : "client.id", "eq", isContacts ? data.getContactId() : data.getClientId()))
                .put("q", Template.or(Template.q(
                        new Template.ACV[][]{
                                {Template.acv("closeDate", "eq", null), Template.acv("isAppointment", "eq", false)},
                                {Template.acv("isAppointment", "eq", true), Template.acv("date", "gte", DateUtils.provideDate(new Date()))}
                        })))
                .put("sort", Template.as("date", "Z"))
                .to();
    }

    /**
     * Active users (active eq 1) sorted by name; getUsers and getSaleRepresentativeInfo build the
     * same filter inline.
     */
    private Map<String, Object> prepareUsers() {
        return BuilderFilter.from()
                .put("q", Template.acv("active", "eq", 1))
                .put("sort", Template.as("name", "A"))
                .to();
    }

    /**
     * Events for the client, or for the contact through the plural contacts.id path, with
     * feedMarket eq null, sorted by date then entityType.
     */
    private Map<String, Object> prepareEvents(boolean isContacts, LeadModel.Data data) {
        return BuilderFilter.from()
                .put("q", Template.acv(isContacts ? "contacts.id" : "client.id", "eq", isContacts ? data.getContactId() : data.getClientId()))
                .put("q", Template.acv("feedMarket", "eq", null))
                .put("sort", Template.as("date", "Z"))
                .put("sort", Template.as("entityType", "Z"))
                .to();
    }

    @Override
    public void getUsers() {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().users(BuilderFilter.from()
                        .put("q", Template.acv("active", "eq", 1))
                        .put("sort", Template.as("name", "A"))
                        .to()), wrapper -> {
                    if (isViewNotAttached()) return;
                    // The view is told before usersList is set, so getUsersList called from inside
                    // onUsers still returns the previous list; with no view attached nothing is
                    // cached.
                    getView().onUsers(wrapper.getData());
                    usersList = wrapper.getData();
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "getUsers"));
                }));
    }

    @Override
    public void assignToSales(long cliendId, int userId, String description) {
        // The request body pairs the chosen user id with the free-text description.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().assignRepresentative(
                cliendId, new AssignRepresentativeModel.RequestModel(userId, description)),
                model -> {
                    if (isViewNotAttached()) return;
                    getView().onSuccessAssignToSales();
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "assignToSales"));
                }));
    }

    @Override
    public void resetScore(boolean isResetScore, LeadModel.Data data) {
        // The reset always sends the client id, the signed-in user's id from the stored profile
        // and false; only afterwards does isResetScore decide whether to also reject the company.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().resetClientScore(new ResetClientScoreModel.RequestModel(data.getClientId(),
                App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(),
                false))
                        .flatMap(model -> {
                            // The reject call runs only after the reset succeeds, so a failed
                            // reset sends no reject; its response is mapped to this presenter so
                            // both branches emit the same type.
                            if (isResetScore) {
                                return getInteractor().rejectCompany(
                                        new RejectCompanyModel
                                                .RequestModel(data.getClientId(), data.getClientName(), data.getDunsNo()))
                                        .map(response -> this);
                            }
                            return Observable.just(this);
                        }),
                presenter -> {
                    if (isViewNotAttached()) return;
                    // Fires once, after the reset and, when requested, the reject have both
                    // succeeded.
                    getView().onReset();
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "resetScore"));
                }));
    }

    @Override
    public void getSaleRepresentativeInfo(String assignedSalespersonId) {
        // Integer.parseInt runs before any request is built, so a null or non-numeric id throws
        // NumberFormatException to the caller instead of reaching onApiError.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().user(Integer.parseInt(assignedSalespersonId),
                BuilderFilter.from()
                        .put("q", Template.acv("active", "eq", 1))
                        .put("sort", Template.as("name", "A"))
                        .to()),
                model -> {
                    if (isViewNotAttached()) return;
                    getView().onSaleRepresentative(model.getData());
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "getSaleRepresentativeInfo"));
                }));
    }

    @Override
    public void fetchSingleLead(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().singleLead(id),
                wrapper -> {
                    if (isViewNotAttached()) return;
                    // Only the first lead of the wrapped list reaches the view; an empty list
                    // makes get(0) throw IndexOutOfBoundsException inside this callback.
                    getView().onSingleLeadFetched(wrapper.getData().get(0));
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "fetchSingleLead"));
                }));
    }

    @Override
    public void fetchEvents(boolean isContacts, LeadModel.Data data, int offset) {
        // Pages through events 8 at a time from the given offset; unlike the first page from the
        // full load, it keeps only the entityType values Form, Visit, Mail and Manual.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchEventsList(BuilderFilter.from()
                        .put("q", Template.acv(isContacts ? "contacts.id" : "client.id", "eq", isContacts ? data.getContactId() : data.getClientId()))
                        .put("q", Template.acv("entityType", "eq", new String[]{"Form", "Visit", "Mail", "Manual"}))
                        .put("q", Template.acv("feedMarket", "eq", null))
                        .put("sort", Template.as("date", "Z"))
                        .put("sort", Template.as("entityType", "Z"))
                        .to(), 8, offset),
                model -> {
                    if (isViewNotAttached()) return;
                    getView().onEventList(model, offset);
                }, e -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(e, "fetchEvents"));
                }));
    }

    private static class ObservableRespone {
        LeadModel leadModel;
        Activity.Out activity;
        ResponseWrapper<User> users;
        ItemData<Account.Out.Data> accounts;
        ItemData<Contact.Out.Data> contact;
        EventModel eventModel;

        // Sorts the zipped results into fields by their runtime type
        public ObservableRespone(LeadModel leadModel, Object[] os) {
            this.leadModel = leadModel;
            for (Object o : os) {
                // Each result is matched by class, so source order in the zip list does not
                // matter; if two results share a class, the later one wins.
                if (o instanceof Activity.Out) {
                    activity = (Activity.Out) o;
                } else if (o instanceof ResponseWrapper) {
                    users = (ResponseWrapper<User>) o;
                } else if (o instanceof ItemData) {
                    // Account and contact results are both ItemData, so the class of the wrapped
                    // data picks the field; if getData() is null or of another class, the result
                    // is dropped.
                    ItemData data = (ItemData) o;
                    if (data.getData() instanceof Account.Out.Data) {
                        accounts = data;
                    } else if (data.getData() instanceof Contact.Out.Data) {
                        contact = data;
                    }
                } else if (o instanceof EventModel) {
                    eventModel = (EventModel) o;
                }
            }
        }
    }
}
