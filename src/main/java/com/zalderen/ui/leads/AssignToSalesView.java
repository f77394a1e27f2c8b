/*
 * Shows whether a lead-like record has a sales representative and lets the user pick one. The
 * constructors read two optional XML attributes before inflating the layout, because init applies
 * them to the bound views. bindLead switches between the assigned and unassigned panels and draws
 * an initials icon for the assigned name, and bindUsers supplies the candidate list. A tap on the
 * assign area opens a single-choice dialog over those users, preselects the current assignee, and
 * reports the choice through OnListenerItem. bindGravatar can replace the initials icon with a
 * loaded image and falls back to bindLead when loading fails.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalderen.R;
import com.zalderen.data.model.AssignRepresentativeInterface;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.List;

public class AssignToSalesView extends LinearLayout {

    @BindView(R.id.assign_to_sales)
    RelativeLayout assignToSales;
    @BindView(R.id.assigned)
    LinearLayout assigned;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.title_sales_representative)
    RegularTextView titleSalesRepresentative;
    @BindView(R.id.user_name)
    RegularTextView userName;
    @BindView(R.id.assign_to_sales_rep)
    RegularTextView assignToSalesRep;
    @BindView(R.id.unassigned)
    LinearLayout unassigned;

    /**
     * Candidate users for the dialog. When this is null, a tap skips the dialog and reports user
     * id 0 with a null description.
     */
    private List<User> mUsers;

    /**
     * Holds the record last passed to bindLead. onClick, getPosition and the Glide failure
     * callback all read it, so bindLead has to run before any of them.
     */
    private AssignRepresentativeInterface mLeadModel;
    private OnListenerItem mOnListenerItem;
    /**
     * Pixel text size for assignToSalesRep, read from XML. The value -1 means the attribute was
     * absent, and then init keeps the layout's own size.
     */
    private int assignToSalesSize = -1;
    /**
     * Starts as true, so titleSalesRepresentative stays visible unless the XML sets the attribute
     * to false.
     */
    private boolean isVisibleSalesRepresentative = true;
    boolean isAssigned;

    /**
     * This constructor skips attr, so the defaults of -1 and true apply.
     */
    public AssignToSalesView(Context context) {
        super(context);
        init();
    }

    public AssignToSalesView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        attr(attributeSet);
        init();
    }

    public AssignToSalesView(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        attr(attributeSet);
        init();
    }

    /**
     * Reads indexes 0 and 1 of the SalesRepresentative styleable. It runs before init so that init
     * can use the values. recycle hands the TypedArray back to the framework once the values are
     * copied.
     */
    private void attr(AttributeSet attributeSet){
        TypedArray a = getContext().obtainStyledAttributes(attributeSet,
                R.styleable.SalesRepresentative);

        assignToSalesSize = a.getDimensionPixelSize(0, -1);
        isVisibleSalesRepresentative = a.getBoolean(1, true);

        a.recycle();
    }

    /**
     * The layout must be inflated and bound before the visibility and text-size changes, because
     * both act on bound fields.
     */
    private void init() {
        inflate(getContext(), R.layout.assign_to_sales, this);
        ButterKnife.bind(this);

        if (!isVisibleSalesRepresentative){
            titleSalesRepresentative.setVisibility(GONE);
        }

        if (assignToSalesSize != -1) {
            assignToSalesRep.setTextSize(TypedValue.COMPLEX_UNIT_PX, assignToSalesSize);
        }
    }

    /**
     * Shows the unassigned panel when there is no representative. If a representative exists but
     * the name is empty, the assigned panel is shown while the icon and name keep whatever they
     * showed before.
     */
    public void bindLead(AssignRepresentativeInterface leadModel) {
        mLeadModel = leadModel;

        if (!mLeadModel.hasSalesRepresentative()) {
            unassigned.setVisibility(VISIBLE);
            assigned.setVisibility(GONE);
        } else {
            assigned.setVisibility(VISIBLE);

            final String salesManName = leadModel.getAssignedSalesperson();

            if (!TextUtils.isEmpty(salesManName)) {
                // A temporary User that carries only the name is enough for AppUtils to build the
                // initials drawable.
                User fake = new User();
                fake.setName(salesManName);

                userIcon.setImageDrawable(AppUtils.getUserInitialsDrawable(getContext(), fake));
                userName.setText(salesManName);
            }

            unassigned.setVisibility(GONE);
        }
    }

    public void bindUsers(List<User> users) {
        mUsers = users;
    }

    public List<User> getUsers(){
        return mUsers;
    }

    /**
     * Maps each user to its name in list order, so dialog index i matches mUsers index i. A null
     * list gives an empty list.
     */
    private ArrayList<String> convertTo(List<User> list) {
        ArrayList<String> result = new ArrayList<>();
        if (list != null){
            for (User user : list){
                result.add(user.getName());
            }
        }
        return result;
    }

    /**
     * Returns the index in mUsers whose id equals the assigned id parsed as an integer, or -1 if
     * nothing matches. For example, users with ids 5 and 9 and an assigned id of "9" give 1. An id
     * that does not parse throws NumberFormatException on every pass; each one is swallowed, so
     * the result is -1.
     */
    private int getPosition() {
        int position = -1;
        for (int i = 0; i < mUsers.size(); i++) {
            try {
                Integer assignedToId = Integer.valueOf(mLeadModel.getAssignedSalespersonId());
                User user = mUsers.get(i);
                if (user.getId() == assignedToId) {
                    position = i;
                    break;
                }
            } catch (NumberFormatException ignore) {

            }
        }
        return position;
    }

    @OnClick(R.id.assign_to_sales)
    public void onClick() {
        if (mUsers != null) {
            DialogHelper.hideSingleChoiceDialog();
            // The dialog title is empty and getPosition chooses the preselected row. The callback
            // uses position to index mUsers again, so the shown list and mUsers must stay in the
            // same order.
            DialogHelper.showSingleChoiceDialog((BaseActivity) getContext(), "", convertTo(mUsers), getPosition(), (position, clientType) -> {
                if (mOnListenerItem != null) {
                    mOnListenerItem.onAssignToSales(mLeadModel.getClientId(), mUsers.get(position).getId(), createDescription(mUsers.get(position).getName()));
                }
            });
        } else {
            // Even without a user list the listener still fires, with user id 0 and a null
            // description.
            if (mOnListenerItem != null) {
                mOnListenerItem.onAssignToSales(mLeadModel.getClientId(), 0, null);
            }
        }
    }

    /**
     * R.string.from followed by the name, as the other users of that string join it.
     */
    private String createDescription(String name) {
        return getResources().getString(R.string.from) + " " + name;
    }

    public void setOnListenerItem(OnListenerItem listener) {
        mOnListenerItem = listener;
    }

    /**
     * Receives the record's client id, the chosen user id, and a description made of
     * R.string.from, a space and the user's name.
     */
    public interface OnListenerItem {
        void onAssignToSales(long id, int userId, String description);
    }

    /**
     * Loads url as a circle-cropped image into userIcon. On failure, bindLead runs again on the
     * stored record to redraw the initials icon, and returning false leaves Glide's own failure
     * handling for the target in place.
     */
    public void bindGravatar(String url) {
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                bindLead(mLeadModel);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the resource on userIcon itself.
                return false;
            }
        }).into(userIcon);
    }
}
