/*
 * Row model for the search-select list: each constructor fills exactly one field, either a title
 * or one company, contact, opportunity, appointment or activity record, and leaves the rest null.
 * A reader tells which kind a row is by checking which field is non-null.
 */
package com.zalderen.ui.search_select

import com.zalderen.data.model.Account
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment

class SearchTaskEntity {
	var company: Account.Out.Data? = null
	var contact: Contact.Out.Data? = null
	var opportunity: Opportunity.Out.Data? = null
	var activity: Activity.Out.Data? = null
	var appointment: Appointment.Out.Data? = null
	/**
	 * A non-null header marks a title row that carries no record.
	 */
	var header: String? = null

	constructor(header: String) {
		this.header = header
	}

	constructor(contact: Contact.Out.Data) {
		this.contact = contact
	}

	constructor(company: Account.Out.Data) {
		this.company = company
	}

	constructor(opportunity: Opportunity.Out.Data) {
		this.opportunity = opportunity
	}
	
	constructor(appointment: Appointment.Out.Data) {
		this.appointment = appointment
	}

	constructor(activity: Activity.Out.Data) {
		this.activity = activity
	}
}
