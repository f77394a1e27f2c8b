/*
 * Creates a company by hand while the GeocoderFindsNothing shadow is in place. NewCompany.search
 * types the name. The test waits for the create-manually action and taps it, which opens
 * CreateCompanyFragment. A category is chosen in a Picker and returned to the form, and a phone
 * number is typed. After saving, the company's card must open, and the account read back by name
 * must carry the category, the owner and the phone.
 */
package com.zalderen.ui.create.company;

import android.view.View;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.company.GeocoderFindsNothing;
import com.zalderen.ui.company.Picker;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * A company that no search finds is created by hand ("Create manually", the name taken from the
 * search), with a category from the picker; it is saved and its card opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderFindsNothing.class)
public class CreateCompanyTest {

    @Test
    public void aCompanyIsCreatedByHandAndOpened() {
        MainActivity main = Harness.signInAndOpenMain();
        View search = NewCompany.search(main, "Vasa Konsult");
        // The action is tapped only once the search view shows it as visible.
        Harness.waitUntil(() -> search.findViewById(R.id.create_account_actionbar_create_manually).getVisibility() == View.VISIBLE);
        search.findViewById(R.id.create_account_actionbar_create_manually).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof CreateCompanyFragment);
        View form = Companies.current(main).getView();

        form.findViewById(R.id.category_holder).performClick();
        Picker category = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(category.view(), "Partner"));
        Companies.click(category.view(), "Partner");
        Companies.click(category.view(), "Save");
        // Hands the picker's result back to the form; without it, the form would not show
        // "Partner".
        category.returnResult();
        Harness.waitUntil(() -> Companies.shows(form, "Partner"));

        ((android.widget.EditText) form.findViewById(R.id.et_company_phone)).setText("201 555 0123");
        form.findViewById(R.id.save_company_holder).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment
                && Companies.shows(Companies.current(main).getView(), "Vasa Konsult"));
        Account.Out.Data saved = Companies.api().searchAccountsZalderen(Map.of("name", "Vasa Konsult")).blockingFirst().getData().get(0);
        assertEquals("Partner", saved.getCategories().get(0).getName());
        // No user was picked, yet the company belongs to the signed-in user.
        assertEquals("Anna Lind", saved.getUsers().get(0).getName());
        // The typed "201 555 0123" is stored in international form: a leading "+1", then the
        // digits without spaces, giving "+12015550123".
        assertEquals("+12015550123", saved.getPhone());
    }
}
