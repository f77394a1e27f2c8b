/*
 * Renders one custom-field row from a CustomFieldParcel inside an inflated ConstraintLayout and
 * forwards user actions to an OnCustomFieldClicked listener. The parcel must be set with
 * setCustomField before bind or either populate method runs, because all of them read it straight
 * away. bind picks the label text, which widgets are visible, the required-field marker and the
 * keyboard type, then either wires the listeners or greys the row out and shows a lock. For
 * calculation fields, populateCalculationFieldByOrderRow and populateCalculationFieldByOrder first
 * space out the operators with formatFormula. They then split the formula into tokens and turn
 * each token into a number taken from an order row, from order totals, from sibling rows in the
 * parent LinearLayout, or from a numeric literal, and fold the numbers left to right through
 * resultBasedOnOperator into the displayed value. Sibling lookups share the childCustomField
 * field, which ends up holding the row most recently resolved.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.CustomFieldDefault;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.OrderRow;
import com.zalderen.managers.helper.OrderCalculator;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularEditText;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.List;

import timber.log.Timber;

/**
 * Rows for the same screen sit side by side in one LinearLayout; formula tokens that refer to
 * another field are resolved by scanning that LinearLayout for the row whose parcel has the same
 * id.
 */
public class CustomFieldView extends RelativeLayout {

    /**
     * ButterKnife fills these view fields in init, after the layout is inflated; before that they
     * are null.
     */
    @BindView(R.id.field_holder)
    ConstraintLayout fieldHolder;
    @BindView(R.id.field_label)
    MediumTextView fieldLabel;
    @BindView(R.id.field_input)
    RegularEditText fieldInput;
    @BindView(R.id.field_value)
    RegularTextView fieldValue;
    @BindView(R.id.field_arrow)
    TextView fieldArrow;
    /**
     * This inner ConstraintLayout is a different object from the LinearLayout parameter that
     * several methods also call holder: constraint edits and background colours target this one,
     * while sibling lookups scan the LinearLayout.
     */
    @BindView(R.id.holder)
    ConstraintLayout holder;
    @BindView(R.id.boolean_switch)
    Switch booleanSwitch;
    /**
     * Overlay made visible for locked, non-boolean fields that are not both editable and
     * obligatory.
     */
    @BindView(R.id.background_view)
    View backgroundView;

    /**
     * Field data driving every decision here; bind, setListeners and the populate methods read it
     * without a null check.
     */
    private CustomFieldParcel customField;
    /**
     * Receiver for click, input, switch, link and formula-help events; most call sites skip the
     * event when it is null.
     */
    private OnCustomFieldClicked listener;
    /**
     * Overwritten with each sibling row looked up during formula evaluation or localization, so
     * after a pass it points at the last sibling resolved, or null.
     */
    private CustomFieldView childCustomField;
    /**
     * Supplies the order-level discount, net and gross totals used by
     * populateCalculationFieldByOrder.
     */
    private OrderCalculator orderCalculator;
    /**
     * Only stored and returned through the getter; no logic in this class reads it.
     */
    private List<CustomFieldDefault> customFieldDefaults;
    /**
     * Product-level fields that generateLocalizedFormula uses to swap a product field token for
     * that field's display name.
     */
    private List<CustomFieldParcel> productCustomFieldList;
    /**
     * Starts true in init and is replaced by each bind call; when false, the white backgrounds are
     * skipped and non-calculation rows get the disabled look.
     */
    private boolean isUserEditable;

    public CustomFieldView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor ends here. The layout is inflated into this view before ButterKnife.bind
     * so the annotated ids exist when binding runs. Each instance also gets its own
     * OrderCalculator.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_custom_field, this);
        ButterKnife.bind(this);
        isUserEditable = true;
        orderCalculator = new OrderCalculator();
    }

    /**
     * Same as the three-argument bind with user editing allowed, so only the parcel's own editable
     * flag can disable the row.
     */
    public void bind(Context context, LinearLayout holder) {
        bind(context, holder, true);
    }

    /**
     * The steps run in a fixed order: labels first, then visibility and colours, then the required
     * marker, which overwrites the plain label text with an asterisk version. After that come the
     * input type and finally the listeners or the disabled styling. The LinearLayout is kept only
     * so the formula-help click can resolve sibling field names later.
     */
    public void bind(Context context, LinearLayout holder, boolean isUserEditable) {
        this.isUserEditable = isUserEditable;

        populateLabels(context);

        //change visibility and colors depending on the data type
        resolveVisibility();

        resolveIfFieldObligatory();

        resolveInputType(context);

        // Calculation rows always get listeners, even when not editable, so the question-mark icon
        // can still show the formula. Other types need both the caller's flag and the parcel's
        // editable flag.
        if (customField.getDataType().equalsIgnoreCase(CustomFieldType.CALCULATION.toString()))
            setListeners(holder);
        else {
            if (isUserEditable && customField.isEditable())
                setListeners(holder);
            else {
                // Both steps are needed: disabling stops input, and the colour change turns the
                // arrow into a lock icon and hides the switch.
                disableListeners();
                changeColorIfUserNotEditable();
            }
        }
    }

    /**
     * Registers row, input, switch and, for calculation fields, question-mark handlers. Which
     * branch a row click takes depends on the visibility set earlier by resolveVisibility, so bind
     * must run the visibility step first.
     */
    public void setListeners(LinearLayout holder) {
        // Checked in this order: a visible input takes focus; a visible switch makes the row click
        // only log; a LINK with a non-empty default value raises the link callback; anything else
        // raises the generic click.
        fieldHolder.setOnClickListener(view -> {
            if (fieldInput.getVisibility() == VISIBLE)
                clickInput(customField);
            else if (booleanSwitch.getVisibility() == VISIBLE)
                Timber.e("#bind(): Click disabled");
            else if (customField.getDefaultValue() != null && customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !customField.getDefaultValue().isEmpty()) {
                if (listener != null)
                    listener.onCustomFieldLinkClick(customField);
            } else if (listener != null)
                listener.onCustomFieldClick(customField);
        });

        // Returning false leaves the touch unconsumed, so the EditText still handles focus and the
        // cursor after the listener is told on finger-up.
        fieldInput.setOnTouchListener((view, motionEvent) -> {
            if (MotionEvent.ACTION_UP == motionEvent.getAction() && listener != null)
                listener.onCustomFieldInputClick(customField);
            return false;
        });

        // Any change of the checked state, including programmatic ones made after this line runs,
        // is reported with the parcel.
        booleanSwitch.setOnCheckedChangeListener((compoundButton, b) -> listener.onCustomFieldCheckChanged(customField, b));

        // Only calculation rows use the arrow as a help button; for them resolveVisibility set the
        // arrow to the question-mark icon.
        if (customField.getDataType().equalsIgnoreCase(CustomFieldType.CALCULATION.toString())) {
            fieldArrow.setOnClickListener(view -> {
                String formula = customField.getFormula();

                if (!TextUtils.isEmpty(formula)) {
                    // Strips braces and the two prefixes so the text is closer to readable, then
                    // replaces each known token with its display string before handing it to the
                    // listener.
                    formula = formula.replaceAll("[{}]", "").replaceAll("OrderedProduct.", "").replaceAll("Order.", "");
                    formula = generateLocalizedFormula(formula, holder, productCustomFieldList);

                    if (listener != null)
                        listener.onQuestionMarkClicked(formula);
                }
            });
        }
    }

    /**
     * fieldValue is disabled here as well, while enableListeners re-enables only the holder, input
     * and switch.
     */
    public void disableListeners() {
        fieldHolder.setEnabled(false);
        fieldInput.setEnabled(false);
        booleanSwitch.setEnabled(false);
        fieldValue.setEnabled(false);
    }

    /**
     * Applies the disabled colours and italics to every text view, swaps the arrow for the lock
     * icon and makes it visible, and hides the switch. A boolean row therefore shows a lock
     * instead of a toggle.
     */
    public void changeColorIfUserNotEditable() {
        fieldHolder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_background));

        fieldLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground));
        fieldLabel.setItalic(getContext(), true);

        fieldInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground));
        fieldInput.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground));
        fieldInput.setItalic(getContext(), true);

        fieldValue.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground));
        fieldValue.setItalic(getContext(), true);

        fieldArrow.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground));
        fieldArrow.setText(getContext().getString(R.string.fa_lock));
        fieldArrow.setVisibility(VISIBLE);

        booleanSwitch.setVisibility(GONE);

        // Both containers get the disabled background so no white from earlier steps shows
        // through.
        holder.setBackgroundColor(getResources().getColor(R.color.disabled_list_item_background));
        fieldHolder.setBackgroundColor(getResources().getColor(R.color.disabled_list_item_background));
    }

    /**
     * Re-enables the interactive widgets without restoring the colours changed by
     * changeColorIfUserNotEditable.
     */
    public void enableListeners() {
        fieldHolder.setEnabled(true);
        fieldInput.setEnabled(true);
        booleanSwitch.setEnabled(true);
    }

    /**
     * Only the label colour changes; the input, value and background are left alone.
     */
    public void changeLabelColors() {
        fieldLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
    }

    public void changeInputColors() {
        fieldInput.setHintTextColor(getResources().getColor(R.color.Background_F_100));
    }

    /**
     * Resets label, hint and value colours and plain typefaces. The white background is applied
     * only when both the caller and the parcel allow editing, so disabled rows keep their grey.
     */
    public void changeBackgroundColors() {
        fieldLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        fieldInput.setHintTextColor(getResources().getColor(R.color.Background_H_100));
        fieldValue.setTextColor(getResources().getColor(R.color.Background_H_100));

        if (isUserEditable && customField.isEditable()) {
            holder.setBackgroundColor(getResources().getColor(R.color.white));
            fieldHolder.setBackgroundColor(getResources().getColor(R.color.white));
        }

        fieldInput.setTypeface(Typeface.DEFAULT);
        fieldLabel.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Styles the row for active typing and opens the keyboard on the input. The white background
     * depends on the caller's flag only.
     */
    public void changeColorsWhenInputFocused() {
        if (isUserEditable)
            holder.setBackgroundColor(getResources().getColor(R.color.white));

        fieldLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        fieldInput.setTextColor(getResources().getColor(R.color.Background_H_100));
        fieldInput.setTypeface(Typeface.DEFAULT);

        Utils.showKeyboard(getContext(), fieldInput);
    }

    /**
     * Counts tokens that are blank after trimming; formatFormula pads operators with extra spaces,
     * so splitting on single spaces yields empty tokens that must be removed.
     */
    private int formulaEmptySpacesCount(String [] formula) {
        int emptySpaces = 0;

        for (String token: formula) {
            if (token.trim().equals(""))
                ++emptySpaces;
        }

        return emptySpaces;
    }

    /**
     * Evaluates a per-row formula against one OrderRow and writes the formatted result into
     * fieldValue; it does nothing for non-calculation fields. Evaluation is strictly left to right
     * with no operator precedence, and there is at most one bracket level. Operands must sit at
     * even token positions and operators at odd ones.
     */
    public void populateCalculationFieldByOrderRow(OrderRow orderRow, LinearLayout holder) {
        if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.CALCULATION))) {
            String formula = customField.getFormula();

            // formatFormula turns "a*b" into "a   * b"; the split below then gives ["a", "", "",
            // "*", "b"], and the filter reduces that to ["a", "*", "b"].
            formula = formatFormula(formula);

            double result = 0;
            if (!TextUtils.isEmpty(formula)) {
                // Splitting on a single space keeps every empty token between runs of spaces, so
                // the count and copy below are needed to keep operands at even positions.
                String[] calculationArr = formula.split(" ");

                //empty spaces count
                int emptySpaces;
                emptySpaces = formulaEmptySpacesCount(calculationArr);

                String [] filteredFormula = null;
                // The filtered array is built only when blank tokens exist; otherwise it stays
                // null and the raw split is used.
                if (emptySpaces > 0) {
                    filteredFormula = new String[calculationArr.length - emptySpaces];

                    int j = 0;
                    for (int i = 0; i < calculationArr.length; ++i) {
                        if (!calculationArr[i].trim().equals("")) {
                            filteredFormula[j++] = calculationArr[i];
                        }
                    }
                }

                if (AppUtils.isArrayNullOrEmpty(filteredFormula))
                    filteredFormula = calculationArr;

                // temp and tempCalculation are always given the same value for a token. Plain
                // operands use temp, and bracket tokens use tempCalculation.
                double temp = 0;
                double tempResult = 0;
                boolean insideBracket = false;
                double tempCalculation;
                double tempDouble = 0;

                String operation = "";
                // Tokens are matched with contains, so a field token wrapped in a bracket still
                // resolves; the first matching branch wins. A token matching none of the branches
                // counts as its numeric value, or as 0.
                for (int i = 0; i < filteredFormula.length; i++) {
                    String tempFormulaString = filteredFormula[i];

                    if (tempFormulaString.contains(getContext().getString(R.string.order_price))) {
                        temp = orderRow.getPrice();
                        tempCalculation = orderRow.getPrice();
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_discount))) {
                        // When the price is above the list price, the discount is measured from
                        // getPriceIfListPriceSmaller instead. For example, a list price of 10 and
                        // a price of 8 give 2.
                        if (orderRow.getPrice() > orderRow.getListPrice()) {
                            temp = orderRow.getPriceIfListPriceSmaller() - orderRow.getPrice();
                            tempCalculation = orderRow.getPriceIfListPriceSmaller() - orderRow.getPrice();
                        } else {
                            temp = orderRow.getListPrice() - orderRow.getPrice();
                            tempCalculation = orderRow.getListPrice() - orderRow.getPrice();
                        }
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_totalDiscount))) {
                        if (orderRow.getPrice() > orderRow.getListPrice()) {
                            // Same choice of base as the unit discount, times the quantity: a list
                            // price of 10, a price of 8 and a quantity of 3 give 6.
                            temp = (orderRow.getPriceIfListPriceSmaller() - orderRow.getPrice()) * orderRow.getQuantity();
                            tempCalculation = (orderRow.getPriceIfListPriceSmaller() - orderRow.getPrice()) * orderRow.getQuantity();
                        } else {
                            temp = (orderRow.getListPrice() - orderRow.getPrice()) * orderRow.getQuantity();
                            tempCalculation = (orderRow.getListPrice() - orderRow.getPrice()) * orderRow.getQuantity();
                        }
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_totalValue))) {
                        // Net line value: a price of 8 and a quantity of 3 give 24.
                        temp = orderRow.getPrice() * orderRow.getQuantity();
                        tempCalculation = orderRow.getPrice() * orderRow.getQuantity();
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_totalGrossValue))) {
                        // Gross line value uses the same base choice as the discount, times the
                        // quantity: a list price of 10 with a quantity of 3 gives 30 when the
                        // price does not exceed it.
                        if (orderRow.getPrice() > orderRow.getListPrice()) {
                            temp = (orderRow.getPriceIfListPriceSmaller() * orderRow.getQuantity());
                            tempCalculation = (orderRow.getPriceIfListPriceSmaller() * orderRow.getQuantity());
                        } else {
                            temp = (orderRow.getListPrice() * orderRow.getQuantity());
                            tempCalculation = (orderRow.getListPrice() * orderRow.getQuantity());
                        }
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_listPrice))) {
                        if (orderRow.getPrice() > orderRow.getListPrice()) {
                            temp = orderRow.getPriceIfListPriceSmaller();
                            tempCalculation = orderRow.getPriceIfListPriceSmaller();
                        } else {
                            temp = orderRow.getListPrice();
                            tempCalculation = orderRow.getListPrice();
                        }
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_quantity))) {
                        // The quantity is taken as a number; no price is involved.
                        temp = orderRow.getQuantity();
                        tempCalculation = orderRow.getQuantity();
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_custom))) { //Custom field
                        // The id is the text after the first underscore, cut at whitespace with
                        // braces and parentheses removed; a token ending in "_12})" yields 12.
                        // parseInt throws if what remains is not an integer.
                        String id = tempFormulaString.split("_")[1].split("\\s+")[0].replaceAll("[})]","");
                        CustomFieldParcel tempCustom = new CustomFieldParcel();
                        tempCustom.setId(Integer.parseInt(id));

                        // Sibling lookup by id in the LinearLayout; the result is also kept in
                        // childCustomField.
                        childCustomField = findClickedCustomChild(tempCustom, holder);

                        // Only an INTEGER sibling with non-empty typed input contributes its
                        // value; a missing sibling, another type or an empty input counts as 0.
                        if (childCustomField != null && childCustomField.getCustomField() != null && childCustomField.getCustomField().getDataType().equalsIgnoreCase(CustomFieldType.INTEGER.toString()) && !childCustomField.getFieldInput().getText().toString().isEmpty()) {
                            temp = Double.parseDouble(childCustomField.getFieldInput().getText().toString());
                            tempCalculation = Double.parseDouble(childCustomField.getFieldInput().getText().toString());
                        } else {
                            temp = 0;
                            tempCalculation = 0;
                        }

                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_custom_product))) {
                        //Product Custom Field
                        String id = tempFormulaString.split("_")[1].split("\\s+")[0].replaceAll("[})]","");
                        CustomFieldParcel tempCustom = new CustomFieldParcel();
                        tempCustom.setId(Integer.parseInt(id));

                        childCustomField = findClickedCustomChild(tempCustom, holder);

                        if (childCustomField != null && childCustomField.getCustomField() != null && childCustomField.getCustomField().getDataType().equalsIgnoreCase(CustomFieldType.INTEGER.toString()) && !childCustomField.getFieldInput().getText().toString().isEmpty()) {
                            temp = Double.parseDouble(childCustomField.getFieldInput().getText().toString());
                            tempCalculation = Double.parseDouble(childCustomField.getFieldInput().getText().toString());
                        } else {
                            temp = 0;
                            tempCalculation = 0;
                        }
                    } else {
                        // Literals go through isNumeric first, so a malformed number becomes 0
                        // instead of throwing.
                        if (!isNumeric(tempFormulaString)) {
                            tempCalculation = 0;
                            temp = 0;
                        } else {
                            temp = Double.parseDouble(tempFormulaString);
                            tempCalculation = Double.parseDouble(tempFormulaString);
                        }
                    }

                    //Is even and formula does not have () brackets
                    if (i % 2 == 0 && !tempFormulaString.contains("(") && !tempFormulaString.contains(")")) {
                        // Inside a bracket, operands fold into tempResult. Outside it, the
                        // operator before the operand is applied to result. At index 0 the operand
                        // token itself is passed, and when it holds no operator string
                        // resultBasedOnOperator just returns the operand, seeding result.
                        if (insideBracket)
                            tempResult = resultBasedOnOperator(filteredFormula[i - 1], tempResult, temp);
                        else if (i - 1 > 0)
                            result = resultBasedOnOperator(filteredFormula[i - 1], result, temp);
                        else
                            result = resultBasedOnOperator(filteredFormula[i], result, temp);
                    }
                    else {
                        // An opening bracket seeds the inner result with its operand. From index 2
                        // on, once an operand and an operator precede it, it also parks both the
                        // outer result and the operator before the bracket.
                        if (tempFormulaString.contains("(")) {    //Opening Bracket
                            // The parked operator and outer result wait for the closing bracket.
                            // When the bracket opens the formula, operation stays empty and
                            // tempDouble stays 0.
                            if (i - 1 > 0) {
                                operation = filteredFormula[i - 1];
                                tempDouble = result;
                            }
                            tempResult = resultBasedOnOperator(filteredFormula[i], tempResult, tempCalculation);
                            insideBracket = true;

                        }
                        else if (tempFormulaString.contains(")")) {   //Closing Bracket
                            // The last inner operand is folded in with the preceding operator. The
                            // bracket's total is then combined with the parked outer result: with
                            // tokens "(x", "+", "y)", "*", "z", result becomes x+y at the bracket
                            // and (x+y)*z at z. An empty parked operator makes
                            // resultBasedOnOperator return the bracket's total unchanged.
                            tempResult = resultBasedOnOperator(filteredFormula[i - 1], tempResult, tempCalculation);
                            result = resultBasedOnOperator(operation, tempDouble, tempResult);
                            insideBracket = false;
                        }
                    }
                }
            }

            // The value view is shown even for an empty formula, in which case it shows 0
            // formatted for the default locale.
            fieldValue.setVisibility(VISIBLE);
            fieldValue.setText(NumberFormatUtils.formatValue(result, AppUtils.getDefaultLocaleString(), true));
        }
    }

    /**
     * Evaluates an order-level formula with the same tokenizing and left-to-right folding as
     * populateCalculationFieldByOrderRow, but the tokens resolve to the order id, to totals
     * computed by orderCalculator over all rows, to the probability, to sibling fields or to
     * literals.
     */
    public void populateCalculationFieldByOrder(int orderId, List<OrderRow> orderRow, int probability, LinearLayout holder) {
        if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.CALCULATION))) {
            String formula = customField.getFormula();
            formula = formatFormula(formula);

            double result = 0;
            if (!TextUtils.isEmpty(formula)) {
                String[] calculationArr = formula.split(" ");

                //empty spaces count
                int emptySpaces;
                // As in the row version, blank tokens from formatFormula padding are counted and
                // removed so operators stay at odd positions.
                emptySpaces = formulaEmptySpacesCount(calculationArr);

                String [] filteredFormula = null;
                if (emptySpaces > 0) {
                    filteredFormula = new String[calculationArr.length - emptySpaces];

                    int j = 0;
                    for (int i = 0; i < calculationArr.length; ++i) {
                        if (!calculationArr[i].trim().equals("")) {
                            filteredFormula[j++] = calculationArr[i];
                        }
                    }
                }

                if (AppUtils.isArrayNullOrEmpty(filteredFormula))
                    filteredFormula = calculationArr;

                // calculation feeds plain operands and tempCalculation feeds bracket tokens; every
                // branch gives them the same value.
                double tempResult = 0;
                double tempCalculation;
                double calculation;
                double tempDouble = 0;
                boolean insideBracket = false;

                String operation = "";
                for (int i = 0; i < filteredFormula.length; i++) {
                    String tempFormulaString = filteredFormula[i];

                    // The order id itself is used as a number.
                    if (tempFormulaString.contains(getContext().getString(R.string.order_id))) {
                        calculation = orderId;
                        tempCalculation = orderId;
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_discount))) {
                        // Discount, net and gross values come from orderCalculator over the full
                        // row list instead of a single row.
                        calculation = orderCalculator.calcDiscount(orderRow);
                        tempCalculation = orderCalculator.calcDiscount(orderRow);
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_probability))) {
                        // A probability given as a whole percentage becomes a fraction: 75 gives
                        // 0.75.
                        calculation = probability / 100.0;
                        tempCalculation = calculation;
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_value))) {
                        calculation = orderCalculator.calcOrderRowNetPrice(orderRow);
                        tempCalculation = orderCalculator.calcOrderRowNetPrice(orderRow);
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_grossValue))) {
                        calculation = orderCalculator.calcOrderRowGrossPrice(orderRow);
                        tempCalculation = orderCalculator.calcOrderRowGrossPrice(orderRow);
                    } else if (tempFormulaString.contains(getContext().getString(R.string.order_custom))) { //Custom field
                        // Same id extraction as in the row version: the text after the first
                        // underscore, cut at whitespace, without braces or parentheses.
                        String id = tempFormulaString.split("_")[1].split("\\s+")[0].replaceAll("[})]","");
                        CustomFieldParcel tempCustom = new CustomFieldParcel();
                        tempCustom.setId(Integer.parseInt(id));

                        childCustomField = findClickedCustomChild(tempCustom, holder);

                        if (childCustomField != null && childCustomField.getCustomField() != null && childCustomField.getCustomField().getDataType().equalsIgnoreCase(CustomFieldType.INTEGER.toString()) && !childCustomField.getFieldInput().getText().toString().isEmpty()) {
                            calculation = Double.parseDouble(childCustomField.getFieldInput().getText().toString());
                            tempCalculation = Double.parseDouble(childCustomField.getFieldInput().getText().toString());
                        } else {
                            calculation = 0;
                            tempCalculation = 0;
                        }

                    } else {
                        // Unrecognized text that does not parse as a double counts as 0.
                        if (!isNumeric(tempFormulaString)) {
                            tempCalculation = 0;
                            calculation = 0;
                        } else {
                            calculation = Double.parseDouble(tempFormulaString);
                            tempCalculation = Double.parseDouble(tempFormulaString);
                        }
                    }

                    //Is even and formula does not have () brackets
                    if (i % 2 == 0 && !tempFormulaString.contains("(") && !tempFormulaString.contains(")")) {
                        // Same folding rule as the row version: bracket contents go to tempResult,
                        // others apply the preceding operator to result, and index 0 seeds result.
                        if (insideBracket)
                            tempResult = resultBasedOnOperator(filteredFormula[i - 1], tempResult, calculation);
                        else if (i - 1 > 0)
                            result = resultBasedOnOperator(filteredFormula[i - 1], result, calculation);
                        else
                            result = resultBasedOnOperator(filteredFormula[i], result, calculation);
                    }
                    else {
                        // Opening bracket: from index 2 on, the outer result and the operator
                        // before the bracket are parked; the inner total then starts from this
                        // token's value.
                        if (tempFormulaString.contains("(")) {    //Opening Bracket
                            if (i - 1 > 0) {
                                operation = filteredFormula[i - 1];
                                tempDouble = result;
                            }
                            tempResult = resultBasedOnOperator(filteredFormula[i], tempResult, tempCalculation);
                            insideBracket = true;

                        }
                        else if (tempFormulaString.contains(")")) {   //Closing Bracket
                            // Closing bracket folds the last inner operand and combines the
                            // bracket's total with the parked outer result through the parked
                            // operator.
                            tempResult = resultBasedOnOperator(filteredFormula[i - 1], tempResult, tempCalculation);
                            result = resultBasedOnOperator(operation, tempDouble, tempResult);
                            insideBracket = false;
                        }
                    }
                }
            }

            // Shown even when the formula is empty, in which case the value is 0.
            fieldValue.setVisibility(VISIBLE);
            fieldValue.setText(NumberFormatUtils.formatValue(result, AppUtils.getDefaultLocaleString(), true));
        }
    }

    /**
     * Sets the label and the initial text. When both the value and the default are empty,
     * non-calculation rows show the no-info text and calculation rows keep fieldValue empty until
     * a populate method fills it.
     */
    private void populateLabels(Context context) {
        fieldLabel.setText(customField.getName());

        if (TextUtils.isEmpty(customField.getValue()) && TextUtils.isEmpty(customField.getDefaultValue())) {
            if (!customField.getDataType().equalsIgnoreCase(CustomFieldType.CALCULATION.toString())) {
                fieldValue.setText(context.getString(R.string.no_info));
                fieldInput.setHintTextColor(getResources().getColor(R.color.Background_F_100));
            }
        } else {
            //Use the stored value, falling back to the default value
            String value;
            if (!TextUtils.isEmpty(customField.getValue()))
                value = customField.getValue();
            else
                value = customField.getDefaultValue();

            // For a comma-separated user list, only the first entry is shown, followed by the
            // spacing and plus-sign strings and the count of the others: "a,b,c" shows a and then
            // 2. A single entry is shown as is.
            if (customField.getDataType().equalsIgnoreCase("users")) {
                String [] parts = value.split(",");
                if (parts.length > 1)
                    value = parts[0].concat(context.getString(R.string.empty_space)).concat(context.getString(R.string.plus_sign)).concat(String.valueOf(parts.length - 1));
                fieldValue.setText(value);
                fieldInput.setText(value);
            } else {
                fieldValue.setText(value);
                fieldInput.setText(value);
            }


            // A row with a value gets the active colours; the white background additionally
            // depends on the caller's flag.
            if (isUserEditable)
                holder.setBackgroundColor(getResources().getColor(R.color.white));

            fieldValue.setTextColor(getResources().getColor(R.color.Background_H_100));
            fieldInput.setTextColor(getResources().getColor(R.color.Background_H_100));
            fieldLabel.setTextColor(getResources().getColor(R.color.Background_K_100));

        }
    }

    /**
     * Chooses between the free-text input, the read-only value, the switch and the arrow, by data
     * type. Select, date, time, text, link, user and users rows show a value and open elsewhere
     * through the row click. Any type that is not named here keeps the input and hides the arrow.
     */
    private void resolveVisibility() {
        //Change visibility - remove input field, display field value
        if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.SELECT)) || customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.DATE)) ||
                customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.TIME)) || customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.TEXT)) ||
                customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) || customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.USER)) ||
                customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.USERS))) {
            fieldInput.setVisibility(GONE);
            fieldValue.setVisibility(VISIBLE);

            if (isUserEditable)
                holder.setBackgroundColor(getResources().getColor(R.color.white));

        } else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.BOOLEAN))) {
            // Boolean rows swap both text views for the switch and have their own colouring.
            adjustBooleanCustomField();
        } else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.CALCULATION))) {
            if (isUserEditable)
                holder.setBackgroundColor(getResources().getColor(R.color.white));

            fieldValue.setVisibility(VISIBLE);
            fieldInput.setVisibility(GONE);
            // The arrow becomes the help icon that setListeners wires to the formula-help
            // callback.
            fieldArrow.setText(getContext().getString(R.string.fa_question_circle_black));
        } else {
            fieldArrow.setVisibility(GONE);

            if (isUserEditable)
                holder.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // A TEXT field with a non-empty default gets a taller holder, up to five lines, and the
        // value is pinned between the label and the bottom. Every other row is limited to one
        // line.
        if (customField.getDefaultValue() != null && customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.TEXT)) && !customField.getDefaultValue().isEmpty()) {
            ViewGroup.LayoutParams params = fieldHolder.getLayoutParams();
            params.height = Utils.dpFromDimen(getContext(), R.dimen.activity_notes_height);
            fieldHolder.setLayoutParams(params);

            fieldValue.setMaxLines(5);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(holder);
            constraintSet.connect(R.id.field_value, ConstraintSet.TOP, fieldLabel.getId(), ConstraintSet.BOTTOM, Utils.dpFromDimen(getContext(), R.dimen.small_gap));
            constraintSet.connect(R.id.field_value, ConstraintSet.BOTTOM, holder.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(holder);
        } else
            fieldValue.setMaxLines(1);
    }

    private void resolveIfFieldObligatory() {
        //If field is obligatory but also user has edit access
        if (customField.isEditable() && customField.isObligatoryField()) {
            //CustomField is required, add a red * before label text
            String requiredCustomField = "* ".concat(customField.getName());

            // Span range 0 to 1 colours only the leading asterisk red; the rest keeps the label
            // colour.
            SpannableString ss = new SpannableString(requiredCustomField);
            ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            fieldLabel.setText(ss);
        } else {
            // Only non-obligatory or non-editable fields reach this branch; locked ones, except
            // booleans, get the overlay.
            if (customField.isLocked() && !customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.BOOLEAN)))
                backgroundView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the switch in place of the text views, moves the label down to the bottom of the
     * holder and pads it, then sets the initial state from the default value.
     */
    private void adjustBooleanCustomField() {
        fieldInput.setVisibility(GONE);
        fieldValue.setVisibility(GONE);
        booleanSwitch.setVisibility(VISIBLE);
        fieldArrow.setVisibility(GONE);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(holder);
        constraintSet.connect(R.id.field_label, ConstraintSet.BOTTOM, holder.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(holder);

        fieldLabel.setPadding(Utils.dpFromDimen(getContext(), R.dimen.custom_field_boolean_padding_start), Utils.dpFromDimen(getContext(), R.dimen.custom_field_boolean_padding), Utils.dpFromDimen(getContext(), R.dimen.custom_field_boolean_padding), Utils.dpFromDimen(getContext(), R.dimen.custom_field_boolean_padding));

        // A default of "1" turns the switch on. When the field is also obligatory, it becomes
        // unclickable, so a required true stays true. Any other default leaves the switch off.
        if (!TextUtils.isEmpty(customField.getDefaultValue()) && customField.isObligatoryField()) {
            if (customField.getDefaultValue().equalsIgnoreCase("1")) {
                booleanSwitch.setChecked(true);
                booleanSwitch.setClickable(false);
            }
        } else {
            if (!TextUtils.isEmpty(customField.getDefaultValue()) && customField.getDefaultValue().equalsIgnoreCase("1"))
                booleanSwitch.setChecked(true);
        }

        //Grey out the view when there is no default value
        if (!TextUtils.isEmpty(customField.getDefaultValue())) {
            // With a default value the row looks active, white only if the caller allows editing;
            // without one it is greyed whatever the editability.
            if (isUserEditable) {
                fieldHolder.setBackgroundColor(getResources().getColor(R.color.white));
                holder.setBackgroundColor(getResources().getColor(R.color.white));
            }
            fieldLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        } else {
            fieldHolder.setBackgroundColor(getResources().getColor(R.color.Background_C_100));
            holder.setBackgroundColor(getResources().getColor(R.color.Background_C_100));
            fieldLabel.setTextColor(getResources().getColor(R.color.Background_F_100));
        }
    }

    /**
     * Sets the hint and keyboard for input-backed types. Integer and currency allow digits only,
     * while discount and percent also allow decimals. Types not listed keep the layout's defaults.
     */
    private void resolveInputType(Context context) {
        //Change input field hint and input type
        if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.INTEGER))) {
            fieldInput.setHint(context.getString(R.string.custom_field_enter_integer));
            fieldInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.CURRENCY))) {
            fieldInput.setHint(context.getString(R.string.custom_field_enter_currency));
            fieldInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.DISCOUNT))) {
            fieldInput.setHint(context.getString(R.string.custom_field_enter_discount));
            fieldInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
        else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.PERCENT))) {
            fieldInput.setHint(context.getString(R.string.custom_field_enter_percent));
            fieldInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        } else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.STRING))) {
            fieldInput.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
            fieldInput.setHint(context.getString(R.string.custom_field_enter_description));
        }
        else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL))) {
            fieldInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            fieldInput.setHint(context.getString(R.string.custom_field_enter_email));
        }
        else if (customField.getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK))) {
            fieldInput.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
            fieldInput.setHint(context.getString(R.string.custom_field_enter_link));
        }
    }

    /**
     * Executes when input field is clicked
     * @param customField clicked custom field
     */
    private void clickInput(CustomFieldParcel customField) {
        // The cursor goes to the end of the existing text before focus is requested, so typing
        // appends to it.
        fieldInput.setSelection(fieldInput.getText().length());
        fieldInput.requestFocus();

        Utils.showKeyboard(getContext(), fieldInput);

        if (listener != null)
            listener.onCustomFieldInputClick(customField);
    }


    /**
     * Calculate result based on operator
     * @param tempFormulaString current operator to calculate
     * @param result result so far
     * @param tempCalculation value of the current operand
     * @return result
     */
    private double resultBasedOnOperator(String tempFormulaString, double result, double tempCalculation) {
        // Operators are matched with contains against the operation resource strings, checked as
        // plus, minus, multiply, divide. A token with none of them returns the operand as the new
        // result; this both seeds the first operand and lets an empty parked operator pass a
        // bracket's total through.
        if (tempFormulaString.contains(getContext().getString(R.string.operation_plus))) {
            result = tempCalculation + result;
        } else if (tempFormulaString.contains(getContext().getString(R.string.operation_minus))) {
            // The order matters: the running result minus the operand, so 10 and 4 give 6.
            result = result - tempCalculation;
        } else if (tempFormulaString.contains(getContext().getString(R.string.operation_multiply))) {
            // The operand multiplies the running result, so 0 * 5 gives 0 and 3 * 5 gives 15.
            tempCalculation = tempCalculation * result;
            result = tempCalculation;
            if (Double.isNaN(result) || result == Double.POSITIVE_INFINITY || result == Double.NEGATIVE_INFINITY)
                result = 0;
        } else if (tempFormulaString.contains(getContext().getString(R.string.operation_divide))) {
            // The running result is divided by the operand: 0 / 4 gives 0, and 8 / 4 gives 2.
            // Dividing by 0 yields an infinity or NaN, which the check below turns into 0, so
            // 8 / 0 shows 0.
            tempCalculation = result / tempCalculation;
            result = tempCalculation;
            if (Double.isNaN(result) || result == Double.POSITIVE_INFINITY || result == Double.NEGATIVE_INFINITY)
                result = 0;
        } else
            result = tempCalculation;

        // Returns the updated running value; the caller stores it back into result or tempResult.
        return result;
    }

    /**
     * Check is string numeric(Double, Integer etc.)
     * @param value potential number string
     * @return true if string is numeric
     */
    private boolean isNumeric(String value) {
        // Uses Double.parseDouble, so forms such as "1e3", "NaN" or "Infinity" count as numeric,
        // and a null value returns false instead of throwing.
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException | NullPointerException nfe) {
            return false;
        }
    }

    /**
     * Find clicked child
     * @param field custom field
     * @param holder holder
     * @return child custom field
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel field, LinearLayout holder) {
        // Linear scan by id that returns the first match, or null when no child has that id. Every
        // child is cast to CustomFieldView.
        for (int i = 0, childCount = holder.getChildCount(); i < childCount; i++) {
            if (((CustomFieldView) holder.getChildAt(i)).getCustomField().getId() == field.getId())
                return (CustomFieldView) holder.getChildAt(i);
        }

        return null;
    }

    /**
     * Builds the help text by replacing each known token name with its display string throughout
     * the whole formula. Each item only decides whether a replacement runs; the replacement itself
     * applies to every occurrence in the formula.
     */
    private String generateLocalizedFormula(String formula, LinearLayout holder, List<CustomFieldParcel> productCustomFieldList) {
        String [] formulaSplit = formula.split(" ");

        for (String item: formulaSplit) {
            if (item.contains(getContext().getString(R.string.order_price))) {
                formula = formula.replace(getContext().getString(R.string.order_price), getContext().getString(R.string.formula_order_price));
            }
            if (item.contains(getContext().getString(R.string.order_discount))) {
                formula = formula.replace(getContext().getString(R.string.order_discount), getContext().getString(R.string.formula_order_discount));
            }
            if (item.contains(getContext().getString(R.string.order_totalDiscount))) {
                formula = formula.replace(getContext().getString(R.string.order_totalDiscount), getContext().getString(R.string.formula_order_totalDiscount));
            }
            if (item.contains(getContext().getString(R.string.order_totalValue))) {
                formula = formula.replace(getContext().getString(R.string.order_totalValue), getContext().getString(R.string.formula_order_totalValue));
            }
            if (item.contains(getContext().getString(R.string.order_totalGrossValue))) {
                formula = formula.replace(getContext().getString(R.string.order_totalGrossValue), getContext().getString(R.string.formula_order_totalGrossValue));
            }
            if (item.contains(getContext().getString(R.string.order_listPrice))) {
                formula = formula.replace(getContext().getString(R.string.order_listPrice), getContext().getString(R.string.formula_order_listPrice));
            }
            if (item.contains(getContext().getString(R.string.order_quantity))) {
                formula = formula.replace(getContext().getString(R.string.order_quantity), getContext().getString(R.string.formula_order_quantity));
            }
            if (item.contains(getContext().getString(R.string.order_id))) {
                formula = formula.replace(getContext().getString(R.string.order_id), getContext().getString(R.string.formula_order_id));
            }
            if (item.contains(getContext().getString(R.string.order_probability))) {
                formula = formula.replace(getContext().getString(R.string.order_probability), getContext().getString(R.string.formula_order_probability));
            }
            if (item.contains(getContext().getString(R.string.order_value))) {
                formula = formula.replace(getContext().getString(R.string.order_value), getContext().getString(R.string.formula_order_value));
            }
            if (item.contains(getContext().getString(R.string.order_grossValue))) {
                formula = formula.replace(getContext().getString(R.string.order_grossValue), getContext().getString(R.string.formula_order_grossValue));
            }
            // Product field token: the id is taken from the text after the first underscore in the
            // whole formula. If the product list has that id, the item from its first 'c' onward
            // is replaced by that field's name.
            if (item.contains(getContext().getString(R.string.order_custom_product))) {
                String id = formula.split("_")[1].split("\\s+")[0].replaceAll("[})]","");
                CustomFieldParcel tempCustom = new CustomFieldParcel();
                tempCustom.setId(Integer.parseInt(id));

                if (productCustomFieldList != null && !productCustomFieldList.isEmpty()) {
                    for (int i = 0; i < productCustomFieldList.size(); i++) {
                        if (tempCustom.getId() == productCustomFieldList.get(i).getId()) {
                            String tempFormulaString = item.substring(item.indexOf("c"));
                            formula = formula.replace(tempFormulaString, productCustomFieldList.get(i).getName());
                            break;
                        }
                    }
                }
            }
            // Order field token: nothing is replaced unless this row's own field is found in the
            // LinearLayout. Then the id after the first underscore in the formula selects a
            // sibling, and the item from its first 'c' onward is replaced by that sibling's name.
            if (item.contains(getContext().getString(R.string.order_custom))) {
                CustomFieldView child = findClickedCustomChild(customField, holder);
                childCustomField = child;
                if (childCustomField != null && childCustomField.getCustomField() != null) {
                    String tmp = formula.split("_")[1].split("\\s+")[0].replaceAll("[})]","");
                    CustomFieldParcel tempCustom = new CustomFieldParcel();
                    tempCustom.setId(Integer.parseInt(tmp));
                    childCustomField = findClickedCustomChild(tempCustom, holder);

                    String tempFormulaString = item.substring(item.indexOf("c"));

                    if (childCustomField != null && childCustomField.getCustomField() != null)
                        formula = formula.replace(tempFormulaString, childCustomField.getCustomField().getName());
                }
            }
        }

        // Unmatched tokens stay as they were.
        return formula;
    }

    /**
     * Pads each of the four operators with spaces and removes the spaces around brackets so a
     * bracket sticks to its operand. Repeated passes add extra spaces, as "a*b" becoming "a   *
     * b", and the callers remove the resulting empty tokens. A null formula throws here.
     */
    private String formatFormula(String formula) {
        return formula
                .replaceAll("\\*", " * ")
                .replaceAll(" \\*", " * ")
                .replaceAll("\\* ", " * ")
                .replaceAll("\\+", " + ")
                .replaceAll(" \\+", " + ")
                .replaceAll("\\+ ", " + ")
                .replaceAll("/", " / ")
                .replaceAll(" /", " / ")
                .replaceAll("/ ", " / ")
                .replaceAll("-", " - ")
                .replaceAll(" -", " - ")
                .replaceAll("- ", " - ")
                .replaceAll("\\( ", "(")
                .replaceAll(" \\(", "(")
                .replaceAll("\\) ", ")")
                .replaceAll(" \\)", ")");
    }

    /**
     * Sets the same field as setListener; either one can be used.
     */
    public void setOnCustomFieldClickedListener(OnCustomFieldClicked listener) {
        this.listener = listener;
    }

    public ConstraintLayout getFieldHolder() {
        return fieldHolder;
    }

    public TextView getFieldLabel() {
        return fieldLabel;
    }

    public EditText getFieldInput() {
        return fieldInput;
    }

    public TextView getFieldValue() {
        return fieldValue;
    }

    public TextView getFieldArrow() {
        return fieldArrow;
    }

    public ConstraintLayout getHolder() {
        return holder;
    }

    public Switch getBooleanSwitch() {
        return booleanSwitch;
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    public CustomFieldParcel getCustomField() {
        return customField;
    }

    public OnCustomFieldClicked getListener() {
        return listener;
    }

    public CustomFieldView getChildCustomField() {
        return childCustomField;
    }

    public List<CustomFieldDefault> getCustomFieldDefaults() {
        return customFieldDefaults;
    }

    public List<CustomFieldParcel> getProductCustomFieldList() {
        return productCustomFieldList;
    }

    public OrderCalculator getOrderCalculator() {
        return orderCalculator;
    }

    public boolean isUserEditable() {
        return isUserEditable;
    }

    public void setFieldHolder(ConstraintLayout fieldHolder) {
        this.fieldHolder = fieldHolder;
    }

    public void setFieldLabel(MediumTextView fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public void setFieldInput(RegularEditText fieldInput) {
        this.fieldInput = fieldInput;
    }

    public void setFieldValue(RegularTextView fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setFieldArrow(TextView fieldArrow) {
        this.fieldArrow = fieldArrow;
    }

    public void setHolder(ConstraintLayout holder) {
        this.holder = holder;
    }

    public void setBooleanSwitch(Switch booleanSwitch) {
        this.booleanSwitch = booleanSwitch;
    }

    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }

    /**
     * Must be called before bind or the populate methods, which all read this parcel.
     */
    public void setCustomField(CustomFieldParcel customField) {
        this.customField = customField;
    }

    public void setListener(OnCustomFieldClicked listener) {
        this.listener = listener;
    }

    public void setChildCustomField(CustomFieldView childCustomField) {
        this.childCustomField = childCustomField;
    }

    public void setCustomFieldDefaults(List<CustomFieldDefault> customFieldDefaults) {
        this.customFieldDefaults = customFieldDefaults;
    }

    public void setOrderCalculator(OrderCalculator orderCalculator) {
        this.orderCalculator = orderCalculator;
    }

    /**
     * Only replaces the flag; the views keep their styling until bind or the colour methods run
     * again.
     */
    public void setUserEditable(boolean userEditable) {
        isUserEditable = userEditable;
    }

    public void setProductCustomFieldList(List<CustomFieldParcel> productCustomFieldList) {
        this.productCustomFieldList = productCustomFieldList;
    }

    /**
     * Callbacks raised by setListeners: a generic row click, input focus or touch, a switch
     * change, help text for a calculation formula, and a link row with a default value.
     */
    public interface OnCustomFieldClicked {
        void onCustomFieldClick(CustomFieldParcel data);
        void onCustomFieldInputClick(CustomFieldParcel data);
        void onCustomFieldCheckChanged(CustomFieldParcel data, boolean isChecked);
        void onQuestionMarkClicked(String formula);
        void onCustomFieldLinkClick(CustomFieldParcel data);
    }
}
