/*
 * Binds a list of event guests to RecyclerView rows, each showing a name, a company and an
 * attendance status. Rows are inflated in onCreateViewHolder, their views looked up once in
 * ViewHolder and then reused; every bind sets both the text and the visibility of each field so
 * nothing carries over between recycled rows. A click goes to an optional listener with the row's
 * adapter position, which getItem maps back to a guest.
 */
package com.zalderen.ui.events.guests;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.event.EventGuest;

import java.util.List;

public class EventGuestListAdapter extends RecyclerView.Adapter<EventGuestListAdapter.ViewHolder> {

	private Context context;
	/**
	 * Held as passed in; changes to it appear only after the matching notify call.
	 */
	private List<EventGuest> guests;
	private LayoutInflater inflater;
	private ItemClickListener mClickListener;

	public EventGuestListAdapter(Context context, List<EventGuest> data)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.guests = data;
	}

	@Override
	public EventGuestListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.event_guest_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(EventGuestListAdapter.ViewHolder holder, int position)
	{
		EventGuest guest = guests.get(position);

		// An empty name hides the name view and shows its placeholder; both visibilities are set
		// in each branch because the holder may have shown another guest.
		String name = guest.getName().trim();
		if(TextUtils.isEmpty(name)){
			holder.name.setVisibility(View.GONE);
			holder.noName.setVisibility(View.VISIBLE);
		}else{
			holder.name.setText(name);
			holder.name.setVisibility(View.VISIBLE);
			holder.noName.setVisibility(View.GONE);
		}
		// company stays null when the guest has no client, which TextUtils.isEmpty counts as
		// empty, so the placeholder is shown.
		String company = null;
		if(guest.getClient() != null)
			company = guest.getClient().getName();
		holder.company.setText(company);
		if(TextUtils.isEmpty(company)){
			holder.company.setVisibility(View.GONE);
			holder.noCompany.setVisibility(View.VISIBLE);
		}else{
			// Once company is known to be non-empty, the text is set again with surrounding spaces
			// removed.
			holder.company.setText(company.trim());
			holder.company.setVisibility(View.VISIBLE);
			holder.noCompany.setVisibility(View.GONE);
		}

		handleStatus(holder, guest);
	}

	private void handleStatus(ViewHolder holder, EventGuest guest)
	{
		// The color is reset first so that a status matching none of the cases does not keep the
		// color left by a previous guest in this row.
		holder.status.setTextColor(ContextCompat.getColor(context, R.color.Background_F_100));
		// Matching ignores case: "Attended" shows the checked-in string in purple; any other value
		// is shown as raw text in the default color.
		if(guest.getStatus().equalsIgnoreCase("attending")){
			setStatus(holder, R.string.attending, R.color.Background_F_100);
		}else if(guest.getStatus().equalsIgnoreCase("attended")){
			setStatus(holder, R.string.checked_in, R.color.Purple_100);
		}else if(guest.getStatus().equalsIgnoreCase("invited")){
			setStatus(holder, R.string.invited, R.color.Background_F_100);
		}else if(guest.getStatus().equalsIgnoreCase("declined")){
			setStatus(holder, R.string.declined, R.color.Alert_main_100);
		}else
			holder.status.setText(guest.getStatus());
	}

	/**
	 * resources is a string resource id and color a color resource id, resolved against the
	 * adapter's context.
	 */
	private void setStatus(ViewHolder holder, int resources, int color){
		holder.status.setText(resources);
		holder.status.setTextColor(ContextCompat.getColor(context, color));
	}

	@Override
	public int getItemCount()
	{
		return guests.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView name, noName, company, noCompany, status;

		ViewHolder(View itemView)
		{
			super(itemView);
			name = itemView.findViewById(R.id.event_guest_item_name);
			noName = itemView.findViewById(R.id.event_guest_item_no_name);
			company = itemView.findViewById(R.id.event_guest_item_company);
			noCompany = itemView.findViewById(R.id.event_guest_item_no_company);
			status = itemView.findViewById(R.id.event_guest_item_status);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view)
		{
			// The position is read at click time; NO_POSITION occurs while the row is being
			// removed or the data changed before layout, and such clicks are dropped.
			int position = getAdapterPosition();
			if (mClickListener != null && position != RecyclerView.NO_POSITION) mClickListener.onItemClick(view, position);
		}
	}

	/**
	 * id is a list index, the same position passed to onItemClick.
	 */
	public EventGuest getItem(int id) {
		return guests.get(id);
	}
	public void setClickListener(ItemClickListener itemClickListener) {
		this.mClickListener = itemClickListener;
	}
	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}
}
