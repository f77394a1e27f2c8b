/*
 * Renders a lead source as a label, an optional sub-text line, and either a remote icon or a
 * placeholder. bind takes one of two paths. With no source it shows the placeholder and an
 * unknown-source label. Otherwise bindTextContent fills the texts and load fetches the icon with
 * Glide, falling back to the placeholder if the request fails. The icon address is built from the
 * lowercased source name plus a token read from stored preferences.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Visit;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.Locale;

public class LeadSourceSimpleView extends RelativeLayout {

    @BindView(R.id.placeholder_text)
    CustomTextView globeText;
    @BindView(R.id.source_icon)
    ImageView sourceIcon;
    @BindView(R.id.source_link)
    RegularTextView sourceSubText;
    @BindView(R.id.source_text)
    RegularTextView sourceText;

    /**
     * Kept so bindTextContent can read the lead source set by the latest bind.
     */
    private Visit.LeadSource leadSource;

    public LeadSourceSimpleView(Context context) {
        super(context);
        init();
    }

    public LeadSourceSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeadSourceSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LeadSourceSimpleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_lead_source_simple, this);
        ButterKnife.bind(this);
    }

    public void bind(Visit.LeadSource leadSource) {
        this.leadSource = leadSource;
        // A null lead source and an empty source string both count as unknown.
        if (leadSource == null || TextUtils.isEmpty(leadSource.getSource())) {
            globeText.setVisibility(VISIBLE);
            setUnknownText(false);
            showDefaultIcon(true);
        } else {
            bindTextContent();
            globeText.setVisibility(GONE);
            // Sub-text visibility follows what bindTextContent wrote, so the line is hidden when
            // no subject, name or value was found.
            sourceSubText.setVisibility(TextUtils.isEmpty(sourceSubText.getText()) ? GONE : VISIBLE);
            // Locale.ROOT keeps the lowercasing independent of the device language; a source of
            // "Email" yields a path ending in img/email.png.
            final String url = String.format("%simg/%s", "https://power.service.example/", leadSource.getSource().toLowerCase(Locale.ROOT) + ".png");
            Self.Out.Data data = App.getInstance().getSharedPreferenceManager().getSelf();
            // The Uri builder encodes the token and appends it as a query parameter, giving a path
            // like img/email.png?token=...
            load(Uri.parse(url).buildUpon().appendQueryParameter("token", data.getToken()).build().toString());
        }
    }

    /**
     * Checks in order the first mail campaign's subject, the first mail's subject and the first ad
     * campaign's name, and otherwise falls back to the raw source with its value. Only element 0
     * of each list is inspected, and a list whose first entry lacks the needed text falls through
     * to the next case.
     */
    private void bindTextContent() {
        if (leadSource.getMailCampaign() != null && leadSource.getMailCampaign().get(0) != null && leadSource.getMailCampaign().get(0).getSubject() != null) {
            sourceText.setText(R.string.zalderen_mail);
            sourceSubText.setText(leadSource.getMailCampaign().get(0).getSubject());
        } else if (leadSource.getMail() != null && leadSource.getMail().get(0) != null && leadSource.getMail().get(0).getSubject() != null) {
            sourceText.setText(R.string.zalderen_mail);
            sourceSubText.setText(leadSource.getMail().get(0).getSubject());
        } else if (leadSource.getAdCampaign() != null && leadSource.getAdCampaign().get(0) != null && leadSource.getAdCampaign().get(0).getName() != null) {
            sourceText.setText(R.string.engage);
            sourceSubText.setText(leadSource.getAdCampaign().get(0).getName());
        } else {
            sourceText.setText(leadSource.getSource());
            if (!TextUtils.isEmpty(leadSource.getValue())) {
                sourceSubText.setText(leadSource.getValue());
            } else {
                // Clearing here matters because bind derives sub-text visibility from this text,
                // and a rebound view would otherwise keep its previous value.
                sourceSubText.setText(null);
            }
        }
    }

    /**
     * The argument picks the sub-text visibility, and the label is always the unknown-source
     * string.
     */
    private void setUnknownText(boolean subText) {
        int visibility = subText ? VISIBLE : GONE;
        sourceSubText.setVisibility(visibility);
        sourceText.setText(R.string.unknown_source);
    }

    private void load(String url) {
        // The icon is shown up front, and only the failure callback switches back to the
        // placeholder.
        sourceIcon.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showDefaultIcon(true);
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the drawable into sourceIcon itself.
                        return false;
                    }
                })
                .into(sourceIcon);
    }

    private void showDefaultIcon(boolean shouldShow) {
        if (shouldShow) {
            globeText.setVisibility(VISIBLE);
            sourceIcon.setVisibility(GONE);
        } else {
            globeText.setVisibility(GONE);
            sourceIcon.setVisibility(VISIBLE);
        }
    }

    public void setSubTextVisible(boolean visible) {
        sourceSubText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setColorSourceText(@ColorRes int color) {
        sourceText.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Size is in scaled pixels, so 14 becomes 14sp and follows the user's font scale.
     */
    public void setSizeSourceText(int size) {
        sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
