/*
 * Names the report widget kinds: pipeline and sales figures plus several counts.
 */
package com.zalderen.ui.reportcenter.model

enum class WidgetType {
    PIPELINE,
    SALES,
    CLOSED_ORDER_COUNT,
    SOLD_PRODUCTS_COUNT,
    OPPORTUNITY_COUNT,
    CREATED_PIPELINE_COUNT
}
