/*
 * Wraps one BuyCompanyInfo in the list field buy; the constructor always builds a one-element
 * list.
 */
package com.zalderen.data.model;

import java.util.ArrayList;
import java.util.List;

public class BuyCompanyInfoRequest {

    List<BuyCompanyInfo> buy;

    public BuyCompanyInfoRequest(BuyCompanyInfo buyCompanyInfo)
    {
        buy = new ArrayList<BuyCompanyInfo>();
        buy.add(buyCompanyInfo);
    }
}
