/*
 * Pairs an int id with a dunsNo string, both set by the constructor.
 */
package com.zalderen.ui.create.account;

public class AccountPutDunsNbModel  {
    int id;
    String dunsNo;

    public  AccountPutDunsNbModel(int id, String dunsNb) {
        this.id = id;
        this.dunsNo = dunsNb;
    }
}
