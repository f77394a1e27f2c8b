/*
 * Edits one company's details on its card and checks that each edit reaches the backend's stored
 * record. Each test signs in, opens the same company's card and, for each field, clicks its row,
 * takes the started EditActivity with Picker.opened, works on it, and hands its result back with
 * returnResult. The card's text is checked first and the stored record, read back by id 2,
 * afterwards, because the card updates before its save returns. Each wait on the stored record
 * finishes before the next edit starts, so one save lands before the next edit begins.
 */
package com.zalderen.ui.company;

import android.view.View;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.accounts_contacts.AccountsContactsFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Company information is edited in place on the card – a text in an EditActivity editor, a value
 * from an EditActivity picker, active/inactive from the options – and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCompanyTest {

    @Test
    public void aboutJourneyAndActiveAreEditedOnTheCardAndSaved() {
        // The signed-in main activity is the caller that every picker below reports back to;
        // openCard returns the details fragment, whose view serves as the card.
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Oakridge Construction").getView();

        // The about row opens a free-text editor: the text is typed into its field_input and
        // confirmed with button_done.
        card.findViewById(R.id.about_holder).performClick();
        Picker about = Picker.opened(main);
        ((EditText) about.view().findViewById(R.id.field_input)).setText("Builds schools and offices in Stockholm.");
        about.view().findViewById(R.id.button_done).performClick();
        // returnResult waits until the editor is finishing and only then passes its result intent
        // to the main activity, which updates the card.
        about.returnResult();
        Harness.waitUntil(() -> "Builds schools and offices in Stockholm.".equals(Companies.text(card, R.id.about_content)));

        // The options open as a dialog whose entries are matched by their shown text, so the wait
        // comes before the click.
        card.findViewById(R.id.more_icon_holder).performClick();
        Harness.waitUntil(() -> Companies.dialogShows("Set contact as inactive"));
        // The click is searched in the newest dialog's window, not in the card, because the option
        // lives in the dialog.
        Companies.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Set contact as inactive");
        Harness.waitUntil(() -> Companies.shows(card, "Inactive"));
        // the card shows "Inactive" before its save has come back, and the next edit sends the card's copy of the company
        Harness.waitUntil(() -> !Companies.api().account(2).blockingFirst().getData().isActive());

        card.findViewById(R.id.journey_holder).performClick();   // saved while inactive, the company stays inactive
        Picker journey = Picker.opened(main);
        // The journey steps load into the picker, so the test waits for the entry to show before
        // clicking it; a single tap both picks it and closes the picker.
        Harness.waitUntil(() -> Companies.shows(journey.view(), "SQL"));
        Companies.click(journey.view(), "SQL");
        journey.returnResult();
        Harness.waitUntil(() -> "SQL".equals(Companies.text(card, R.id.company_journey_content)));
        // The card shows the step as "SQL", while the stored record holds it in lower case, "sql".
        Harness.waitUntil(() -> "sql".equals(Companies.api().account(2).blockingFirst().getData().getJourneyStep()));

        // One final read checks all three edits together: the later journey save neither brought
        // back the active flag nor dropped the about text.
        Account.Out.Data saved = Companies.api().account(2).blockingFirst().getData();
        assertEquals("Builds schools and offices in Stockholm.", saved.getAbout());
        assertEquals("sql", saved.getJourneyStep());
        assertFalse(saved.isActive());
    }

    @Test
    public void websiteCategoryUsersAndNotesArePickedOnTheCardAndSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Oakridge Construction").getView();

        // The website icon opens an action dialog first; the editor starts only after "Edit
        // website" is chosen there.
        card.findViewById(R.id.icon_website).performClick();
        SalesHarness.chooseAction(main, "Edit website");
        Picker website = Picker.opened(main);
        EditText address = website.view().findViewById(R.id.field_input);
        address.setText("not a website");
        website.view().findViewById(R.id.button_done).performClick();
        // settle lets the done click run to its end before the test checks that the editor stayed
        // open.
        Harness.settle();
        assertFalse(website.activity.isFinishing());   // refused: the address stays open with its error
        // The error on the field is the app's own link-error string, compared through the resource
        // so the check follows its text.
        assertEquals(main.getString(R.string.custom_field_link_error), address.getError().toString());
        address.setText("www.oakridge-bygg.example");
        website.view().findViewById(R.id.button_done).performClick();
        // With a valid address the editor finishes, and returnResult hands the website back to the
        // card.
        website.returnResult();

        card.findViewById(R.id.category_holder).performClick();
        Picker category = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(category.view(), "Partner"));
        Companies.click(category.view(), "Partner");
        // Categories are picked as a list and confirmed with Save, unlike the journey picker,
        // where one tap is enough.
        Companies.click(category.view(), "Save");
        category.returnResult();
        // the card shows each pick before its save has come back, and the next edit sends the card's copy of the company
        Harness.waitUntil(() -> Companies.api().account(2).blockingFirst().getData().getCategories().stream()
                .anyMatch(c -> c.getName().equals("Partner")));

        // Users are picked the same way: open the role group, tick the user, then Save.
        card.findViewById(R.id.rl_users_holder).performClick();
        Picker users = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(users.view(), "Sales manager"));
        Companies.click(users.view(), "Sales manager");   // the users are grouped by role: Anna's folds, Erik's opens
        // Opening the second role group is what makes its user show, so the wait for the name
        // comes after this click.
        Companies.click(users.view(), "Sales");
        Harness.waitUntil(() -> Companies.shows(users.view(), "Erik Berg"));
        Companies.click(users.view(), "Erik Berg");
        Companies.click(users.view(), "Save");
        users.returnResult();
        Harness.waitUntil(() -> Companies.api().account(2).blockingFirst().getData().getUsers().stream()
                .anyMatch(u -> u.getName().equals("Erik Berg")));

        // The notes editor uses its own field and done button (et_notes, btn_done), not the
        // field_input and button_done of the text editors.
        card.findViewById(R.id.notes_holder).performClick();
        Picker notes = Picker.opened(main);
        ((EditText) notes.view().findViewById(R.id.et_notes)).setText("Prefers calls before nine.");
        notes.view().findViewById(R.id.btn_done).performClick();
        notes.returnResult();

        Harness.waitUntil(() -> Companies.shows(card, "Partner") && Companies.shows(card, "Prefers calls before nine."));
        // the card shows the notes before their save has come back
        Harness.waitUntil(() -> "Prefers calls before nine.".equals(Companies.api().account(2).blockingFirst().getData().getNotes()));
        Account.Out.Data saved = Companies.api().account(2).blockingFirst().getData();
        // The website typed without a scheme is stored exactly as typed.
        assertEquals("www.oakridge-bygg.example", saved.getWebpage());
        // Only the first stored category is compared, so this assumes the pick is stored first in
        // the list.
        assertEquals("Partner", saved.getCategories().get(0).getName());
        assertTrue(saved.getUsers().stream().anyMatch(u -> u.getName().equals("Erik Berg")));
    }

    @Test
    public void phoneLinkedinCampaignAndCustomFieldAreEditedOnTheCardAndSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Oakridge Construction").getView();

        // As with the website, the phone icon opens an action dialog before the editor.
        card.findViewById(R.id.icon_phone).performClick();
        SalesHarness.chooseAction(main, "Edit phone number");
        Picker phone = Picker.opened(main);
        ((EditText) phone.view().findViewById(R.id.field_input)).setText("8 555 230 99");
        phone.view().findViewById(R.id.button_done).performClick();
        phone.returnResult();
        // Worked example: the digits typed as "8 555 230 99" show on the card as "08-555 230 99"
        // and are stored as "+46855523099", with the leading 0 traded for +46 and the separators
        // dropped.
        Harness.waitUntil(() -> "08-555 230 99".equals(Companies.text(card, R.id.phone_content)));

        card.findViewById(R.id.icon_linkedin).performClick();
        // With no LinkedIn address stored yet, the dialog offers "Add LinkedIn" rather than an
        // edit entry.
        SalesHarness.chooseAction(main, "Add LinkedIn");
        Picker linkedin = Picker.opened(main);
        ((EditText) linkedin.view().findViewById(R.id.field_input)).setText("https://www.linkedin.com/company/oakridge-construction");
        linkedin.view().findViewById(R.id.button_done).performClick();
        linkedin.returnResult();

        card.findViewById(R.id.campaign_type_holder).performClick();
        Picker campaign = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(campaign.view(), "Autumn newsletter"));
        Companies.click(campaign.view(), "Autumn newsletter");
        // Campaigns are picked and confirmed with Save; the stored record keeps them among its
        // projects.
        Companies.click(campaign.view(), "Save");
        campaign.returnResult();
        // the card shows the campaign before its save has come back, and the next edit sends the card's copy of the company
        Harness.waitUntil(() -> Companies.api().account(2).blockingFirst().getData().getProjects().stream()
                .anyMatch(p -> p.getName().equals("Autumn newsletter")));

        card.findViewById(R.id.tv_show_more).performClick();   // the custom fields are among the card's further details
        Harness.waitUntil(() -> Companies.shows(card, "Customer number"));
        // fillCustomField fills the named custom field on the card, which saves it without a
        // picker.
        SalesHarness.fillCustomField(main, "Customer number", "C-1002");
        Harness.waitUntil(() -> {   // the custom field is saved last, from the card's copy of the company
            Account.Out.Data saved = Companies.api().account(2).blockingFirst().getData();
            return saved.getCustom() != null && !saved.getCustom().isEmpty() && "C-1002".equals(saved.getCustom().get(0).getValue());
        });

        Account.Out.Data saved = Companies.api().account(2).blockingFirst().getData();
        // These checks confirm that the custom field's save, made last from the card's copy, kept
        // the phone, LinkedIn address and campaign saved before it.
        assertEquals("+46855523099", saved.getPhone());
        assertEquals("https://www.linkedin.com/company/oakridge-construction", saved.getLinkedin());
        assertTrue(saved.getProjects().stream().anyMatch(p -> p.getName().equals("Autumn newsletter")));
        assertEquals("C-1002", saved.getCustom().get(0).getValue());
    }

    @Test
    public void sniCodeIsPickedFromTheStandardFieldValuesOnTheCardAndSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Oakridge Construction").getView();

        card.findViewById(R.id.tv_show_more).performClick();   // the industry codes are among the card's further details
        // The SNI row's label is found through its string resource, so the test waits until the
        // further details are laid out.
        Harness.waitUntil(() -> Companies.shows(card, main.getString(R.string.company_industry_sni)));
        // The SNI picker lists the standard field values; one tap picks an entry and closes it,
        // with no Save.
        card.findViewById(R.id.sni_holder).performClick();
        Picker sni = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(sni.view(), "Construction of buildings"));
        Companies.click(sni.view(), "Construction of buildings");
        sni.returnResult();

        // The card shows the entry's text, while the stored record holds its code, "41200".
        Harness.waitUntil(() -> "Construction of buildings".equals(Companies.text(card, R.id.company_industry_sni_content)));
        // the card shows the code before its save has come back, and the next edit sends the card's copy of the company
        Harness.waitUntil(() -> "41200".equals(Companies.api().account(2).blockingFirst().getData().getSniCode()));

        card.findViewById(R.id.credit_rating_holder).performClick();   // so is the credit rating, from its own values
        Picker rating = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(rating.view(), "Highest credit rating"));
        Companies.click(rating.view(), "Highest credit rating");
        rating.returnResult();
        // In the same way, the rating's text "Highest credit rating" is stored as "AAA".
        Harness.waitUntil(() -> "AAA".equals(Companies.api().account(2).blockingFirst().getData().getCreditRating()));

        card.findViewById(R.id.back_action).performClick();   // opened again, the card reads the code's text from the stored value
        Harness.waitUntil(() -> Companies.current(main) instanceof AccountsContactsFragment
                && Companies.shows(Companies.current(main).getView(), "Oakridge Construction"));
        Companies.click(Companies.current(main).getView(), "Oakridge Construction");
        // The wait also needs a view other than the old card, so the check below reads a freshly
        // built card that could only get its text from the stored code.
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment && Companies.current(main).getView() != card);
        View again = Companies.current(main).getView();
        Harness.waitUntil(() -> "Construction of buildings".equals(Companies.text(again, R.id.company_industry_sni_content)));
    }
}
