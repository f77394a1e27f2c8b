/*
 * Drives the create-account search screen. Each public method builds a filter map, asks the
 * interactor for a request, and runs it through NetworkRequest.perform with a success callback and
 * an error callback. Each callback first checks that the view is still attached and returns
 * silently if it is not; otherwise it forwards data, metadata or a handled API error to the view.
 * Most subscriptions are added to the CompositeDisposable from BasePresenter. search() runs the
 * Zalderen search first and starts the Bisnode search from its success callback, and setDunsNumber
 * chains into update() in the same way.
 */
package com.zalderen.ui.create.account;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.BuyCompanyInfo;
import com.zalderen.data.model.BuyCompanyInfoRequest;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Generic over the view and interactor interfaces, so any implementations of the two can be paired
 * with it; the concrete pair is fixed by whoever constructs it.
 */
public class CreateAccountSearchPresenter<V extends ICreateAccountSearchView, I extends ICreateAccountSearchInteractor> extends BasePresenter<V, I> implements ICreateAccountSearchPresenter<V, I> {

    /**
     * The two placeholders are replaced one after the other in QUERY_ZALDEREN_ORG_NO. They must
     * stay distinct, and neither may contain the other, or the first replacement would damage the
     * second.
     */
    private static final String ORG_NO_PLACEHOLDER_1 = "orgNoPlaceholder_1";
    private static final String ORG_NO_PLACEHOLDER_2 = "orgNoPlaceholder_2";

    /*
    {
	    "or": {
		    "q": [
			    [{
				    "group": {
					    "not": false,
					    "q": [
						    [{
							    "a": "custom.value",
							    "c": "wc",
							    "v": "orgNoPlaceholder_1"
						    }, {
							    "a": "custom.fieldId",
							    "c": "eq",
							    "v": 1
						    }]
					    ]
				    }
			    }],
			    [{
				    "group": {
					    "not": false,
					    "q": [
						    [{
							    "a": "custom.value",
							    "c": "wc",
							    "v": "orgNoPlaceholder_2"
						    }, {
							    "a": "custom.fieldId",
							    "c": "eq",
							    "v": 1
						    }]
					    ]
				    }
			    }],
			    [{
				    "a": "orgNo",
				    "c": "wc",
				    "v": "orgNoPlaceholder_1"
			    }],
			    [{
				    "a": "orgNo",
				    "c": "wc",
				    "v": "orgNoPlaceholder_2"
			    }]
		    ]
	    }
    }
     */
    private static final String QUERY_ZALDEREN_ORG_NO = "{\"or\":{\"q\":[[{\"group\":{\"not\":false,\"q\":[[{\"a\":\"custom.value\",\"c\":\"wc\",\"v\":\"" +
            ORG_NO_PLACEHOLDER_1 + "\"},{\"a\":\"custom.fieldId\",\"c\":\"eq\",\"v\":1}]]}}],[{\"group\":{\"not\":false,\"q\":[[{\"a\":\"custom.value\",\"" +
            "c\":\"wc\",\"v\":\"" + ORG_NO_PLACEHOLDER_2 + "\"},{\"a\":\"custom.fieldId\",\"c\":\"eq\",\"v\":1}]]}}],[{\"a\":\"orgNo\",\"c\":\"wc\",\"v\":\"" +
            ORG_NO_PLACEHOLDER_1 + "\"}],[{\"a\":\"orgNo\",\"c\":\"wc\",\"v\":\"" +
            ORG_NO_PLACEHOLDER_2 + "\"}]]}}";

    /**
     * Both arguments go to BasePresenter, and the methods below reach them again through
     * getInteractor() and getCompositeDisposable().
     */
    @Inject
    CreateAccountSearchPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    /**
     * Asks in a single request which of the given DUNS numbers already exist as Zalderen accounts.
     * Only the data list reaches onZalderenExists; the metadata is dropped.
     */
    @Override
    public void searchZalderenExists(String[] dunsNumbers) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().searchAccountsZalderen(getZalderenExistsParams(dunsNumbers)),
                        response -> {
                            // A response can arrive after the view has detached. Returning here
                            // avoids calling into a view that is no longer present.
                            if (isViewNotAttached()) return;
                            getView().onZalderenExists(response.getData());
                        }, exception -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(exception, "searchZalderenExists()"));
                        }));
    }

    /**
     * Bisnode results are fetched only after the Zalderen search succeeds, always from offset 0. An
     * Zalderen error ends the chain and no Bisnode request is made.
     */
    @Override
    public void search(String q) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().searchAccountsZalderen(getZalderenParams(q, 0)),
                        response -> {
                            if (isViewNotAttached()) return;
                            getView().onZalderenList(response.getData(), response.getMetadata());
                            searchBisnode(q, 0);
                        }, exception -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(exception, "search()"));
                        }));
    }

    @Override
    public void searchZalderen(String q, int offset) {
        // The spinner is shown before subscribing and hidden in both callbacks, so it is visible
        // only while the request runs. If the view detaches first, neither hide call happens.
        getView().showZalderenProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().searchAccountsZalderen(getZalderenParams(q, offset)),
                        response -> {
                            if (isViewNotAttached()) return;
                            getView().onZalderenList(response.getData(), response.getMetadata());
                            getView().hideZalderenProgress();
                        }, exception -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(exception, "searchZalderen()"));
                            getView().hideZalderenProgress();
                        }));
    }

    @Override
    public void searchBisnodeExists(String dunsNumber) {
        // A limit of 1 is enough because only the metadata total is read, not the rows.
        Map<String, Object> params = BuilderFilter.from()
                .put("limit", 1)
                .put("q", Template.acv("dunsNo", "eq", dunsNumber)).to();
        NetworkRequest.perform(getInteractor().searchAccountsSoliditet(params),
                response -> {
                    if (isViewNotAttached()) return;
                    // The total counts every match on the server, so any value above zero reports
                    // the DUNS number as present even though at most one row was fetched.
                    getView().onBisnodeExists(dunsNumber, response.getMetadata().getTotal() > 0);
                }, exception -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(exception, "searchBisnodeExists()"));
                });
    }

    @Override
    public void searchBisnode(String q, int offset) {
        BuilderFilter bf = BuilderFilter.from();
        // Digit-only queries of at least eight characters are matched exactly against orgNo.
        // Anything else becomes a name condition with the wce comparator.
        if (isOrgNoSearch(q)) {
            bf.put("q", Template.acv("orgNo", "eq", q));
        } else {
            bf.put("q", Template.acv("name", "wce", q));
        }
        // The status condition, the two sort keys and the page size of 10 apply in both branches.
        // The offset picks the page: for example, offset 20 asks for the third page of ten.
        bf.put("q", Template.acv("status", "m", "Aktiv"))
                .put("sort", Template.as("turnover", "Z"))
                .put("sort", Template.as("headquarters", "Z"))
                .put("limit", 10)
                .put("offset", offset);
        getView().showBisnodeProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().searchAccountsSoliditet(bf.to()),
                response -> {
                    if (isViewNotAttached()) return;
                    getView().onBisnodeList(response.getData(), response.getMetadata());
                    getView().hideBisnodeProgress();
                }, exception -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(exception, "searchBisnode()"));
                    getView().hideBisnodeProgress();
                }));
    }

    @Override
    public void setDunsNumber(int accountId, String dunsNumber) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().setDunsNumber(accountId, new AccountPutDunsNbModel(accountId, dunsNumber)),
                response -> {
                    if (isViewNotAttached()) return;

                    // Chains into update() using the id from the server response, not the
                    // accountId argument. If setting the DUNS number fails, update() is never
                    // called, and the view gets the account only after both calls succeed.
                    update(response.getData().getId());
                }, exception -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(exception, "setDunsNumber()"));
                }));
    }

    @Override
    public void update(int accountId) {
        // Sends an empty properties array and sets updateExisting to true. The skip flags are true
        // for projects, account managers and categories, and false for addresses.
        Map<String, Object> params = BuilderFilter.from()
                .put("properties", new int[]{}, false)
                .put("options", BuilderFilter.from()
                        .put("updateExisting", true, false)
                        .put("skipProjects", true, false)
                        .put("skipAccountManagers", true, false)
                        .put("skipCategories", true, false)
                        .put("skipAddresses", false, false).to()).to();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().updateBisnode(params, accountId),
                response -> {
                    if (isViewNotAttached()) return;
                    // buy() passes true as the second argument here, while this path passes false.
                    getView().showAccount(response.getData(), false);
                }, exception -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(exception, "update()"));
                }));
    }

    @Override
    public void buy(final String accountName, final String dunsNumber, final boolean update) {
        // Unlike update(), updateExisting follows the caller's flag, every skip flag is false and
        // no skipAddresses key is sent. The duns key carries the number being bought.
        Map<String, Object> params = BuilderFilter.from()
                .put("duns", dunsNumber, false)
                .put("properties", new int[]{}, false)
                .put("options", BuilderFilter.from()
                        .put("updateExisting", update, false)
                        .put("skipProjects", false, false)
                        .put("skipAccountManagers", false, false)
                        .put("skipCategories", false, false).to()).to();


        // getView() is used only after the attach check. The purchase request is still sent when
        // no view is attached.
        if (!isViewNotAttached())
            getView().showAddCompanyProgress(accountName, true);

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().buyBisnode(params),
                response -> {
                    if (isViewNotAttached()) return;
                    getView().hideAddCompanyProgress();
                    getView().showAccount(response.getData(), true);
                }, exception -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(exception, "buy()"));
                    getView().hideAddCompanyProgress();
                }));
    }

    @Override
    public void updateBisnodeInfo(int accountId, BisnodeAccount bisnodeAccount) {
        // Integer.parseInt throws NumberFormatException before any request is built if the DUNS
        // string is not a plain decimal int. For example, a value with spaces, or one above
        // 2147483647, fails here.
        BuyCompanyInfo buyCompanyInfo = new BuyCompanyInfo("buy", accountId, Integer.parseInt(bisnodeAccount.getDunsNo()));
        BuyCompanyInfoRequest buyCompanyInfoRequest = new BuyCompanyInfoRequest(buyCompanyInfo);
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().updateBisnodeInfo(buyCompanyInfoRequest),
                response -> {
                    if (isViewNotAttached()) return;
                    // Only the bought flag from the metadata reaches the view; the response body
                    // is not read.
                    getView().onBuyBisnodeInfoResponse(response.getMetadata().isBought());
                }, exception -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(exception, "updateBisnodeInfo()"));
                }));
    }

    @Override
    public void searchZalderenProspecting(String query, int offset, String countryCode) {
        // Same progress pairing as searchZalderen, but for the prospecting list. This request is a
        // Single rather than an Observable.
        getView().showZalderenProspectingProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().searchZalderenProspecting(getZalderenProspectingParams(query, offset, countryCode)),
                        response -> {
                            if (isViewNotAttached()) return;
                            getView().onZalderenProspectingCompaniesFetched(response.getData(), response.getMetadata());
                            getView().hideZalderenProspectingProgress();
                        }, exception -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(exception, "searchZalderenProspecting()"));
                            getView().hideZalderenProspectingProgress();
                        }));
    }

    @Override
    public void buyZalderenProspectingCompany(Account.Out.Data accountData) {
        if (!isViewNotAttached()) {
            getView().showAddCompanyProgress(accountData.getName(), true);
        }

        // map unwraps the ResponseItemWrapper, so the success callback receives the
        // Account.Out.Data itself.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().buyZalderenProspectingCompany(accountData)
                                .map(ResponseItemWrapper::getData),
                        response -> {
                            if (isViewNotAttached()) return;
                            getView().hideAddCompanyProgress();
                            getView().onZalderenProspectingCompanyBought(response);
                        }, exception -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(exception, "buyZalderenProspectingCompany()"));
                            getView().hideAddCompanyProgress();
                        })
        );
    }

    @Override
    public void updateZalderenProspectingCompany(Account.Out.Data accountData, Account.AccountUpdateData accountUpdateData) {
        if (!isViewNotAttached()) {
            getView().showAddCompanyProgress(accountData.getName(), false);
        }

        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().updateZalderenProspectingCompany(accountData, accountUpdateData, accountUpdateData.getId())
                                .map(ResponseItemWrapper::getData),
                        response -> {
                            if (isViewNotAttached()) return;
                            getView().hideAddCompanyProgress();
                            getView().onZalderenProspectingCompanyUpdated(response);
                        }, exception -> {
                            if (isViewNotAttached()) return;
                            getView().hideAddCompanyProgress();
                            getView().onApiError(handleApiError(exception, "updateZalderenProspectingCompany()"));
                        })
        );
    }

    @Override
    public void fetchStaticValueList(String type, String lang) {
        // Each call sends a new request and forwards the whole list to the view.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchStaticValueList(type, lang),
                response -> {
                    if (isViewNotAttached()) return;
                    getView().onStaticValueListFetched(response);
                }, exception -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(exception, "fetchStaticValueList()"));
                }));
    }

    /**
     * For an org-number query the prepared JSON is filled twice. For example, q "5560001234" gives
     * orgNoFormatted "556000-1234", so custom field 1 and orgNo are each matched against both the
     * plain and the hyphenated form. isOrgNoSearch guarantees at least eight digits, so
     * substring(0, 6) cannot fail. In this branch "q" holds a raw JSON string; in the other it
     * holds a Template.
     */
    private Map<String, Object> getZalderenParams(String q, int offest) {
        BuilderFilter bf = BuilderFilter.from();
        if (isOrgNoSearch(q)) {
            String orgNoFormatted = q.substring(0, 6) + "-" + q.substring(6);
            // replaceAll reads its arguments as a regex and a replacement pattern. This works
            // because the placeholders contain no metacharacters and q holds only digits, so no $
            // or \ can appear in the replacement.
            String query = QUERY_ZALDEREN_ORG_NO
                    .replaceAll(ORG_NO_PLACEHOLDER_1, q)
                    .replaceAll(ORG_NO_PLACEHOLDER_2, orgNoFormatted);
            bf.put("q", query);
        } else {
            bf.put("q", Template.acv("name", "wce", q));
        }
        // Every Zalderen search, by org number or by name, also requires isExternal equal to 0. It
        // returns ten rows per page, starting at offest.
        bf.put("q", Template.acv("isExternal", "eq", 0));
        bf.put("limit", 10)
                .put("offset", offest);
        return bf.to();
    }

    private Map<String, Object> getZalderenExistsParams(String[] dunsNumbers) {
        // The whole dunsNumbers array goes into one eq condition, and the limit of 1000 caps how
        // many matching accounts come back in that single request.
        return BuilderFilter.from().put("q", Template.acv("dunsNo", "eq", dunsNumbers))
                .put("q", Template.acv("isExternal", "eq", false))
                .put("q", Template.acv("isExternal", "eq", 0))
                .put("limit", 1000).to();
    }

    /**
     * Builds the same org-number query as getZalderenParams. Name searches use the src comparator
     * instead, no isExternal condition is added, and the country code is sent under its own key
     * alongside limit and offset.
     */
    private Map<String, Object> getZalderenProspectingParams(String query, int offset, String countryCode) {
        BuilderFilter bf = BuilderFilter.from();
        if (isOrgNoSearch(query)) {
            String orgNoFormatted = query.substring(0, 6) + "-" + query.substring(6);
            String filterQuery = QUERY_ZALDEREN_ORG_NO
                    .replaceAll(ORG_NO_PLACEHOLDER_1, query)
                    .replaceAll(ORG_NO_PLACEHOLDER_2, orgNoFormatted);
            bf.put("q", filterQuery);
        } else {
            bf.put("q", Template.acv("name", "src", query));
        }

        bf = bf.put("country", countryCode)
                .put("limit", 10)
                .put("offset", offset);
        return bf.to();
    }

    private boolean isOrgNoSearch(String q) {
        // Both checks are needed: the pattern alone accepts "1234", and the length alone accepts
        // names. For example, "12345678" qualifies, while "1234567" and "556000-1234" do not. A
        // null q throws NullPointerException.
        return q.matches("[0-9]+") && q.length() >= 8;
    }
}
