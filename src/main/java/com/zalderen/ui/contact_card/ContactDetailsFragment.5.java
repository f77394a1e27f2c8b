package com.zalderen.ui.contact_card;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.User;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.DisabledLayoutHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.BlurBuilder;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.FabView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Contact card screen: fills the contact's standard fields, loads a Gravatar avatar with a blurred
 * header copy, and opens bottom-sheet menus and other screens from the action buttons and rows.
 */
public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView,
        ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener,
        TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback,
        FabView.OnFabItemClickCallback {

  @Inject
  ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;

  @BindView(R.id.contact_card_circle_avatar)
  CircleImageView avatar;

  @BindView(R.id.headerImage)
  ImageView headerImage;

  @Inject
  MixpanelManager mixpanelManager;

  @BindView(R.id.contact_card_company_view)
  CompanyView companyView;

  @BindView(R.id.et_first_name)
  EditText etFirstName;

  @BindView(R.id.et_last_name)
  EditText etLastName;

  @BindView(R.id.et_title)
  EditText etTitle;

  @BindView(R.id.et_email)
  EditText etEmail;

  @BindView(R.id.mobile_flag_picker)
  CreatePhoneFlagPicker mobileFlagPicker;

  @BindView(R.id.phone_flag_picker)
  CreatePhoneFlagPicker phoneFlagPicker;

  @BindView(R.id.et_mobile_phone)
  EditText etMobilePhone;

  @BindView(R.id.et_phone)
  EditText etPhone;

  @BindView(R.id.notes_value)
  TextView notesValue;

  @BindView(R.id.contact_card_phone)
  View btnPhone;

  @BindView(R.id.contact_card_mobile)
  View btnMobile;

  @BindView(R.id.contact_card_mail)
  View btnMail;

  @BindView(R.id.contact_card_link)
  View btnLink;

  @BindView(R.id.contact_card_activities_row)
  View rowActivities;

  @BindView(R.id.contact_card_opportunities_row)
  View rowOpportunities;

  @BindView(R.id.contact_card_orders_row_clickable)
  View rowOrdersClickable;

  @BindView(R.id.subscriptions_row_clickable)
  View subscriptionsRowClickable;

  @BindView(R.id.custom_field_holder)
  LinearLayout customFieldHolder;

  @BindView(R.id.company_content)
  TextView companyContent;

  @BindView(R.id.campaign_content)
  TextView campaignContent;

  @BindView(R.id.opt_in_content)
  TextView optInContent;

  @BindView(R.id.et_linkedin)
  EditText etLinkedin;

  @BindView(R.id.category_holder)
  ConstraintLayout categoryHolder;

  @BindView(R.id.active_switch)
  Switch activeSwitch;

  @BindView(R.id.first_name_holder)
  ConstraintLayout firstNameHolder;

  @BindView(R.id.last_name_holder)
  ConstraintLayout lastNameHolder;

  @BindView(R.id.title_holder)
  ConstraintLayout titleHolder;

  @BindView(R.id.active_holder)
  ConstraintLayout activeHolder;

  @BindView(R.id.campaign_holder)
  ConstraintLayout campaignHolder;

  @BindView(R.id.email_holder)
  ConstraintLayout emailHolder;

  @BindView(R.id.mobile_phone_holder)
  LinearLayout mobilePhoneHolder;

  @BindView(R.id.linkedin_holder)
  ConstraintLayout linkedinHolder;

  @BindView(R.id.notes_holder)
  ConstraintLayout notesHolder;

  @BindView(R.id.opt_in_holder)
  ConstraintLayout optInHolder;

  @BindView(R.id.select_company_holder)
  ConstraintLayout selectCompanyHolder;

  @BindView(R.id.standard_fields_holder)
  LinearLayout standardFieldsHolder;

  @BindView(R.id.et_contact_name)
  EditText etContactName;

  @BindView(R.id.phone_holder)
  LinearLayout phoneHolder;

  @BindView(R.id.contact_card_show_more)
  TextView btnShowMore;
  @BindView(R.id.fabView)
  FabView fabView;

  private BottomActionsFragment taskFragment;

  /**
   * Used as the entity id for subscriptions when contact is null; once contact is set its own id
   * replaces it.
   */
  private int contactId;
  private Contact.Out.Data contact;

  private FeaturesHelper featuresHelper;

  /**
   * Requires contact to be non-null. Empty or null values skip setText, so those views keep
   * whatever text they already had and are never cleared here.
   */
  private void populateStandardFields() {

    if (!TextUtils.isEmpty(contact.getFirstName())) etFirstName.setText(contact.getFirstName());
    if (!TextUtils.isEmpty(contact.getLastName())) etLastName.setText(contact.getLastName());
    if (!TextUtils.isEmpty(contact.getTitle())) etTitle.setText(contact.getTitle());
    activeSwitch.setChecked(contact.isActive());
    if (contact.getClient() != null) companyContent.setText(contact.getClient().getName());

    if (!TextUtils.isEmpty(contact.getEmail())) etEmail.setText(contact.getEmail());
    // Both numbers are shown as formatted national numbers, not as the stored string.
    if (!TextUtils.isEmpty(contact.getCellPhone())) etMobilePhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getCellPhone()));
    if (!TextUtils.isEmpty(contact.getPhone())) etPhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getPhone()));
    if (!TextUtils.isEmpty(contact.getNotes())) notesValue.setText(contact.getNotes());
    // With no projects the campaign text is left untouched.
    if (contact.getProjects() != null && !contact.getProjects().isEmpty()) {
      if (contact.getProjects().size() > 1) {
        // "<first name> + <number of others>"
        campaignContent.setText(contact.getProjects().get(0).getName()
            .concat(" ".concat("+ ").concat(String.valueOf(contact.getProjects().size() - 1))));
      } else {
        campaignContent.setText(contact.getProjects().get(0).getName());
      }
    }
    // Same pattern as campaigns: three opt-ins titled "News", "Offers" and "Events" show "News +
    // 2".
    if (contact.getOptInList() != null && !contact.getOptInList().isEmpty()) {
      if (contact.getOptInList().size() > 1) {
        optInContent.setText(contact.getOptInList().get(0).getTitle()
            .concat(" ".concat("+ ").concat(String.valueOf(contact.getOptInList().size() - 1))));
      } else {
        optInContent.setText(contact.getOptInList().get(0).getTitle());
      }
    }
    if (!TextUtils.isEmpty(contact.getLinkedin())) etLinkedin.setText(contact.getLinkedin());
  }


  /**
   * Prefixes "* " and colours only index 0 to 1, the asterisk, opaque red (ARGB 0xffff0000).
   * "Email" becomes "* Email" with only "*" red.
   */
  private SpannableString createRequiredText(String string) {
    string = "* " + string;
    SpannableString spanString = new SpannableString(string);
    spanString.setSpan(new ForegroundColorSpan(0xffff0000), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spanString;
  }

  private void modifyInputFields() {
    // Together with the raw text type below, this lets a long name wrap across lines while Enter
    // still shows the Done action.
    etContactName.setHorizontallyScrolling(false);
    etContactName.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // setRawInputType sets the keyboard type without replacing the view's key listener or
    // transformation.
    etContactName.setRawInputType(InputType.TYPE_CLASS_TEXT);
    // The font must exist at this asset path, or createFromAsset fails.
    Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
    etContactName.setTypeface(tf);

    etLinkedin.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etLinkedin.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);

    etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etEmail.setRawInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    etPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etPhone.setRawInputType(InputType.TYPE_CLASS_PHONE);

    etMobilePhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etMobilePhone.setRawInputType(InputType.TYPE_CLASS_PHONE);

    etFirstName.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etFirstName.setRawInputType(InputType.TYPE_CLASS_TEXT);

    etLastName.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etLastName.setRawInputType(InputType.TYPE_CLASS_TEXT);

    etTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etTitle.setRawInputType(InputType.TYPE_CLASS_TEXT);
  }

  private void loadAvatar(String email) {
    final RequestOptions options = new RequestOptions()
        .fitCenter()
        .diskCacheStrategy(DiskCacheStrategy.ALL);

    // The avatar is looked up by the email hash, so a contact without an email gets no matching
    // image.
    String url = "https://www.gravatar.com/avatar/" + Utils.getEmailHash(email);
    // Size is requested in pixels: at density 2.0, 50dp gives "?size=100x100".
    url += String.format(AppUtils.getDefaultLocaleString(), "?size=%dx%d", Utils.dpToPx(50), Utils.dpToPx(50));
    // d=404 makes Gravatar answer 404 when no image exists for the hash, so onLoadFailed runs
    // instead of a placeholder being shown.
    url += "&d=404";

    Glide.with(this)
        .asBitmap()
        .load(url)
        .apply(options)
        .listener(new RequestListener<Bitmap>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<android.graphics.Bitmap> target, boolean isFirstResource) {
            onAvatarError();
            return false;
          }

          @Override
          public boolean onResourceReady(final android.graphics.Bitmap resource, Object model, Target<android.graphics.Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // With submit() this callback can run off the main thread, so the view update is
            // posted to the UI thread. If the fragment is detached, the bitmap is dropped.
            // Returning true marks the resource as handled.
            if (getActivity() != null) getActivity().runOnUiThread(() -> onAvatarSuccess(resource));
            return true;
          }
        }).submit();
  }

  /**
   * Upload document is always enabled. Every other item follows canCreateItem. To-do and phone
   * call appear only with the to-do feature, and activity only when activities are not removed.
   * Items are passed to bind in this order.
   */
  private void populateFabItems(boolean canCreateItem) {
    List<FabItem> itemList = new ArrayList<>();

    itemList.add(new FabItem(2, getString(R.string.appointment), R.string.fa_calendar, R.color.Filter_highlight_100, canCreateItem));

    if (featuresHelper.hasToDo()) {
      itemList.add(new FabItem(10, getString(R.string.todo), R.string.fa_check, R.color.Success_main_100, canCreateItem));
      itemList.add(new FabItem(11, getString(R.string.phone_call), R.string.fa_phone, R.color.Success_main_100, canCreateItem));
    }
    if (!featuresHelper.shouldRemoveActivities()) {
      FabItem item = new FabItem(1, getString(R.string.activity), R.string.up_activity_list, R.color.Filter_highlight_100, canCreateItem);
      item.setAltFont(true);
      itemList.add(item);
    }

    FabItem item = new FabItem(3, getString(R.string.opportunity), R.string.up_opportunity, R.color.Primary_main_100, canCreateItem);
    item.setAltFont(true);
    itemList.add(item);
    itemList.add(new FabItem(4, getString(R.string.order), R.string.fa_dollar, R.color.Success_main_100, canCreateItem));
    itemList.add(new FabItem(7, getString(R.string.upload_document), R.string.fa_file, R.color.Filter_highlight_100, true));

    fabView.bind(itemList);
    fabView.addOnFabItemClickCallback(this);
  }

  private boolean toggleInfoRow(View view, String value) {
    // "-1" counts as no value, matched case-insensitively, just like empty or null.
    if (TextUtils.isEmpty(value) || value.equalsIgnoreCase("-1")) {
      return false;
    } else {
      return true;
    }
  }

  private void onSubscriptionsRowClicked() {
    mixpanelManager.trackMiscIncrement("View Contact Subscriptions", "# of View Contact Subscriptions", "First View Contact Subscriptions Clicked", contact.getId(), "anonym name");
    Bundle extras = new Bundle();
    // Fallback id. It is overwritten below when contact is present.
    extras.putInt("extra_entity_id", contactId);
    if (contact != null) {
      extras.putInt("extra_entity_id", contact.getId());
      extras.putString("extra_name", contact.getName());
    }
    TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", extras, contactDetailsPresenter, fragmentInteractionCallback);
  }

  private void setScore(int score, TextView contactScore, TextView icon) {
    // Positive scores are selected and get a "p" suffix. 12 gives "12p", while 0 and negative
    // scores show the bare number.
    contactScore.setSelected(score > 0);
    contactScore.setText(score + (score > 0 ? "p" : ""));

    if (icon != null) {
      icon.setSelected(score > 0);
    }
  }

  private void toggleShowMore() {
    // The button's selected state is the single record of whether the extra fields are open.
    btnShowMore.setSelected(!btnShowMore.isSelected());
    setShowMoreLabel(btnShowMore.isSelected());
  }

  private void setShowMoreLabel(boolean open) {
    if (open) {
      btnShowMore.setText(R.string.show_less);
      standardFieldsHolder.setVisibility(View.VISIBLE);
    } else {
      btnShowMore.setText(R.string.show_more);
      standardFieldsHolder.setVisibility(View.GONE);
      // After collapsing, the focus request travels up the parent chain so a scrolling ancestor
      // can bring the button back into view.
      btnShowMore.getParent().requestChildFocus(btnShowMore, btnShowMore);
    }
  }

  private final View.OnClickListener editPermissionsListener = v -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

  private void disableEditingIfNoPermission() {
    // Only locks views when the contact is not editable. Nothing is re-enabled here for editable
    // contacts.
    if (!contact.isUserEditable()) {
      /////// HOLDERS //////
      List<View> disabledHolders = Arrays.asList(firstNameHolder, lastNameHolder, titleHolder, campaignHolder, categoryHolder, notesHolder, selectCompanyHolder, emailHolder, mobilePhoneHolder, phoneHolder, linkedinHolder, activeHolder, optInHolder);
      DisabledLayoutHelper.setDisabledHolders(getContext(), disabledHolders, editPermissionsListener);

      ///// LABELS, ICON /////
      DisabledLayoutHelper.setDisabledLabels(getContext(), standardFieldsLabels);
      DisabledLayoutHelper.setLockIcons(getContext(), standardFieldsRightIcons);

      /////// FIELDS //////////
      mobileFlagPicker.setOnClickListener(editPermissionsListener);
      phoneFlagPicker.setOnClickListener(editPermissionsListener);
      activeSwitch.setOnClickListener(editPermissionsListener);
      activeSwitch.setEnabled(false);
      customFieldHolder.setOnClickListener(editPermissionsListener);
      // setOnClickListener replaces the previous listener. If handleContactLinks runs after this,
      // the company view opens the company instead of showing the toast.
      companyView.setOnClickListener(editPermissionsListener);
    }
  }

  private void openCompany(int companyId) {
    mixpanelManager.trackMiscIncrement("View Contact Company", "# of View Contact Company", "First View Contact Company Clicked", contact.getId(), "anonym name");
    Bundle extras = new Bundle();
    extras.putInt("extra_company_id", companyId);
    TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_company", getClass().getSimpleName(), extras, fragmentInteractionCallback);
  }

  private void onLinkedinTaskMenu() {
    // With no contact, the LinkedIn menu is built without the open-profile option.
    boolean openLinkedin = false;
    if (contact != null)
      openLinkedin = !TextUtils.isEmpty(contact.getLinkedin());
    // taskFragment always refers to the most recently shown menu. Each menu replaces the previous
    // reference.
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.linkedin(getContext(), openLinkedin), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  private void handleContactLinks(Contact.Out.Data contact) {
    // Selection only reflects whether a value exists. The click listeners are set either way, so
    // menus still open for empty numbers or emails.
    btnPhone.setSelected(!TextUtils.isEmpty(contact.getPhone()));

    btnPhone.setOnClickListener(v -> {
      onPhoneTaskMenu(contact);
    });

    btnMobile.setSelected(!TextUtils.isEmpty(contact.getCellPhone()));

    btnMobile.setOnClickListener(v -> {
      onCellPhoneTaskMenu(contact);
    });

    btnMail.setSelected(!TextUtils.isEmpty(contact.getEmail()));
    // The link button is always shown selected, whether or not a LinkedIn value exists.
    btnLink.setSelected(true);

    btnLink.setOnClickListener(v -> {
      onLinkedinTaskMenu();
    });

    btnMail.setOnClickListener(v -> {
      onMailTaskMenu(contact);
    });

    companyView.setOnClickListener(v -> {
      // The contact's client must be non-null when this is clicked.
      openCompany(contact.getClient().getId());
    });

    btnShowMore.setOnClickListener(v -> {
      toggleShowMore();
    });

    rowActivities.setOnClickListener(v -> {
      mixpanelManager.trackMiscIncrement("View Contact Activities", "# of View Contact Activities", "First View Contact Activities Clicked", contact.getId(), "anonym name");
      Bundle extras = new Bundle();
      // Parcels.wrap needs a Parceler-generated wrapper for the contact type to put it in the
      // bundle.
      extras.putParcelable("extra_contact", Parcels.wrap(contact));
      TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_activity_appointment", getClass().getSimpleName(), extras, fragmentInteractionCallback);
    });

    rowOpportunities.setOnClickListener(v -> {
      mixpanelManager.trackMiscIncrement("View Contact Opportunities", "# of View Contact Opportunities", "First View Contact Opportunities Clicked", contact.getId(), "anonym name");
      Bundle extras = new Bundle();
      extras.putParcelable("extra_contact", Parcels.wrap(contact));
      TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_opportunity_company", getClass().getSimpleName(), extras, fragmentInteractionCallback);
    });

    rowOrdersClickable.setOnClickListener(v -> {
      mixpanelManager.trackMiscIncrement("View Contact Orders", "# of View Contact Orders", "First View Contact Orders Clicked", contact.getId(), "anonym name");
      Bundle extras = new Bundle();
      extras.putParcelable("extra_contact", Parcels.wrap(contact));
      TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_order_company", getClass().getSimpleName(), extras, fragmentInteractionCallback);
    });

    subscriptionsRowClickable.setOnClickListener(v -> onSubscriptionsRowClicked());
  }

  private void onMailTaskMenu(Contact.Out.Data contact) {
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.emailOptions(getContext(), contact.getEmail()), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  private void onCellPhoneTaskMenu(Contact.Out.Data contact) {
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.mobilePhoneOptions(getContext(), contact.getName(), contact.getCellPhone()), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  private void onPhoneTaskMenu(Contact.Out.Data contact) {
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.phoneOptions(getContext(), contact.getName(), contact.getPhone()), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  private void onAvatarSuccess(Bitmap bitmap) {
    avatar.setImageBitmap(bitmap);
    avatar.setVisibility(View.VISIBLE);

    // Runs on the UI thread, because it is posted from the Glide callback. The avatar shows the
    // original bitmap and the header a blurred copy.
    Bitmap blurredBitmap = BlurBuilder.blur(getActivity(), bitmap);
    headerImage.setImageBitmap(blurredBitmap);
  }

  // Whether any user in the list has the given name (case-insensitive)
  private boolean isUserSame(String currentUserName, List<User> contactUserList) {
    // An empty list returns false.
    for (int i = 0; i < contactUserList.size(); i++) {
      if (currentUserName.equalsIgnoreCase(contactUserList.get(i).getName())) {
        return true;
      }
    }
    return false;
  }

}
