/*
 * Binds one pipeline stage row of an expandable list. The constructor looks up the four text views
 * once, and bind fills them from a PipelineItem with the stage name, the order count in
 * parentheses, the formatted summed value and the currency.
 */
package com.zalderen.ui.pipeline;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

public class PipelineGroupViewHolder extends ParentViewHolder {

  private TextView nameTxt;
  private TextView countTxt;
  private TextView resultTxt;
  private TextView currencyTxt;

  PipelineGroupViewHolder(View itemView) {
    super(itemView);

    nameTxt = itemView.findViewById(R.id.stageNameTxt);
    countTxt = itemView.findViewById(R.id.countTxt);
    resultTxt = itemView.findViewById(R.id.resultTxt);
    currencyTxt = itemView.findViewById(R.id.sek);
  }

  public void bind(PipelineItem pipelineItem) {
    nameTxt.setText(pipelineItem.getOrderStage().getName());
    // A stage with no bucket shows "(0)" here and "0" below rather than dereferencing a null
    // bucket.
    countTxt.setText("(" + (pipelineItem.getBucket() == null ? 0 : pipelineItem.getBucket().getDocCount()) + ")");
    resultTxt.setText(pipelineItem.getBucket() == null ? "0" : NumberFormatUtils.formatValue(pipelineItem.getBucket().getSumOrder().getValue(), AppUtils.getDefaultLocaleString(), true));
    currencyTxt.setText(AppUtils.getCurrency());
  }

}
