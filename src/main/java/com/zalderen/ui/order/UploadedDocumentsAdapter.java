/*
 * Shows uploaded documents in a RecyclerView and filters them by file name. Without showHeaders
 * the list is flat; with it, documents are grouped under year header rows. The full list, the
 * filtered list and the sectioned list are shared state, and the count, view-type and bind methods
 * read filteredUploadedDocumentList or sectionedList according to showHeaders. The Filter rebuilds
 * the filtered and sectioned lists and reports the match count. appendDocuments adds later
 * batches, and with headers it appends only the ones that match the current query. clearList
 * resets lastGroup together with sectionedList so the next batch starts with a fresh header.
 */
package com.zalderen.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.ui.esign.ListGroupItemHolder;
import com.zalderen.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UploadedDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                                    implements Filterable {
  private Context context;
  /**
   * Picks the source for every position: sectionedList when true, filteredUploadedDocumentList
   * when false. It is set only in the constructor.
   */
  private boolean showHeaders = false;
  /**
   * Starts as the same object as uploadedCustomDocumentList. Each published filter replaces it,
   * and an empty query puts that same full-list object back.
   */
  private List<UploadedCustomDocument> filteredUploadedDocumentList;
  private List<UploadedCustomDocument> uploadedCustomDocumentList;
  /**
   * Mixed list in display order: a year String marks a header row, and an UploadedCustomDocument
   * marks a document row. It is filled only when showHeaders is true.
   */
  private ArrayList<Object> sectionedList;
  private OnDocumentClickListener listener;
  private OnDocumentSearchListener searchListener;
  /**
   * Year of the last document appended to sectionedList. handleHeaders adds a header only when a
   * document's year differs from it, so it must be reset to empty whenever sectionedList is
   * cleared.
   */
  private String lastGroup = "";
  /**
   * Query of the last published filter; empty when no filter is active.
   */
  private String currentQuery = "";

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_DOCUMENT = 1;

  static class DocumentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_holder) ConstraintLayout itemHolder;
    @BindView(R.id.document_icon) TextView documentIcon;
    @BindView(R.id.document_name) TextView documentName;
    @BindView(R.id.upload_date) TextView uploadDate;
    @BindView(R.id.first_last_name) TextView firstLastName;

    DocumentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The list is stored by reference, so clearList and appendDocuments also change the caller's
   * list. With headers on and an empty list, no rows are built until data arrives.
   */
  public UploadedDocumentsAdapter(Context context, List<UploadedCustomDocument> uploadedCustomDocumentList, boolean showHeaders) {
    this.context = context;
    this.uploadedCustomDocumentList = uploadedCustomDocumentList;
    filteredUploadedDocumentList = uploadedCustomDocumentList;
    sectionedList = new ArrayList<>();
    this.showHeaders = showHeaders;

    if (showHeaders && !uploadedCustomDocumentList.isEmpty()) {
      handleHeaders(uploadedCustomDocumentList);
    }
  }

  public UploadedDocumentsAdapter(Context context, List<UploadedCustomDocument> uploadedCustomDocumentList) {
    this(context, uploadedCustomDocumentList, false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    switch (viewType) {
      case TYPE_DOCUMENT:
        View documentView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_document, parent, false);
        return new DocumentViewHolder(documentView);
      case TYPE_HEADER:
        View headerView = LayoutInflater.from(context)
            .inflate(R.layout.list_date_group_item, parent, false);
        return new ListGroupItemHolder(headerView);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (holder.getItemViewType()) {
      case TYPE_DOCUMENT:
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
        bindDocument(documentViewHolder, position);
        break;

      case TYPE_HEADER:
        bindHeader(holder, position);
        break;
    }
  }

  @Override
  public int getItemCount() {
    // In header mode the count includes header rows. For example, three documents spread over two
    // years give five rows.
    return showHeaders ? sectionedList.size() : filteredUploadedDocumentList.size();
  }

  @Override
  public int getItemViewType(int pos) {
    if (showHeaders) {
      // Strings are headers; anything that is an UploadedCustomDocument is a document row.
      return sectionedList.get(pos) instanceof UploadedCustomDocument ? TYPE_DOCUMENT : TYPE_HEADER;
    } else {
      return TYPE_DOCUMENT;
    }
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        // Filter runs this on a worker thread. It only reads uploadedCustomDocumentList and leaves
        // every shared field untouched.
        String query = charSequence.toString();
        List<UploadedCustomDocument> result;

        // An empty query returns the full list object itself, not a copy.
        if (query.isEmpty()) {
          result = uploadedCustomDocumentList;
        } else {
          List<UploadedCustomDocument> filteredList = new ArrayList<>();

          for (UploadedCustomDocument uploadedDocument : uploadedCustomDocumentList) {
            if (matchesQuery(uploadedDocument, query)) {
              filteredList.add(uploadedDocument);
            }
          }

          result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // publishResults runs on the main thread, so the shared lists are swapped and rebuilt here
        // rather than in performFiltering.
        filteredUploadedDocumentList = (ArrayList<UploadedCustomDocument>) filterResults.values;
        // Stored so that appendDocuments applies the same query to later batches.
        currentQuery = charSequence.toString();

        if (showHeaders) {
          // Resetting lastGroup together with the list means the first match always gets a header.
          // For example, matches from 2023, 2023 and 2022 become ["2023", d1, d2, "2022", d3].
          lastGroup = "";
          sectionedList.clear();
          handleHeaders(filteredUploadedDocumentList);
        }
        notifyDataSetChanged();

        if (searchListener != null) {
          // Reports the number of matching documents; header rows are not counted.
          searchListener.onDocumentSearch(filteredUploadedDocumentList.size());
        }
      }
    };
  }

  /**
   * A null file name never matches. Both sides are lowercased, so the query "Inv" matches
   * "invoice.pdf".
   */
  private static boolean matchesQuery(UploadedCustomDocument document, String query) {
    return document.getFilename() != null
        && document.getFilename().toLowerCase().contains(query.toLowerCase());
  }

  private void bindHeader(RecyclerView.ViewHolder holder, int position) {
    ListGroupItemHolder listGroupItemHolder= (ListGroupItemHolder) holder;
    // In header mode, a header position always holds the year String that handleHeaders put there.
    String header = (String) sectionedList.get(position);
    listGroupItemHolder.getLabel().setText(header);
  }

  private void bindDocument(DocumentViewHolder holder, int position) {
    UploadedCustomDocument uploadedDocument = showHeaders ? (UploadedCustomDocument)
        sectionedList.get(position) : filteredUploadedDocumentList.get(position);

    if (!TextUtils.isEmpty(uploadedDocument.getFilename())) {
      holder.documentName.setText(uploadedDocument.getFilename());
    } else {
      holder.documentName.setText(context.getString(R.string.document_name_missing));
    }

    if (!TextUtils.isEmpty(uploadedDocument.getUploadDate())) {
      String date = DateUtils.formatDocumentStringDate(
          "yyyy-MM-dd'T'HH:mm:ss'Z'", uploadedDocument.getUploadDate(), "yyyy-MM-dd",
          "yyyy-MM-dd'T'HH:mm:ss+00:00");

      // The same separator of empty_space, dot and empty_space is appended after both the
      // formatted date and the missing-date text.
      String uploadedDate = date.concat(context.getString(R.string.empty_space)
          .concat(context.getString(R.string.dot)).concat(context.getString(R.string.empty_space)));
      holder.uploadDate.setText(uploadedDate);
    } else {
      String uploadedDate = context.getString(R.string.upload_date_missing)
          .concat(context.getString(R.string.empty_space)
              .concat(context.getString(R.string.dot)).concat(context.getString(R.string.empty_space)));
      holder.uploadDate.setText(uploadedDate);
    }

    if (uploadedDocument.getUser() != null && !TextUtils.isEmpty(uploadedDocument.getUser().getName())) {
      holder.firstLastName.setText(uploadedDocument.getUser().getName());
    } else {
      holder.firstLastName.setText(context.getString(R.string.name_missing));
    }

    // Set on click
    holder.itemHolder.setOnClickListener(view -> {
      if (listener != null) {
        listener.onDocumentClick(uploadedDocument.getId());
      }
    });
  }

  /**
   * Appends to sectionedList without clearing it and continues from lastGroup. After ["2024", a],
   * appending b (2024) and c (2023) gives ["2024", a, b, "2023", c]. A header is added at each
   * change of year, so the years 2024, 2023, 2024 produce three headers.
   */
  private void handleHeaders(List<UploadedCustomDocument> uploadedDocumentList) {
    for (int i = 0; i < uploadedDocumentList.size(); i++) {
      Date date = DateUtils.parseDate(uploadedDocumentList.get(i).getUploadDate(), "yyyy");
      String year = String.valueOf(DateUtils.getYear(date));

      if (!year.equals(lastGroup)) {
        sectionedList.add(year);
      }

      sectionedList.add(uploadedDocumentList.get(i));
      this.lastGroup = year;
    }
  }

  /**
   * If no non-empty query has been published, filteredUploadedDocumentList is the same object and
   * also empties. There is no notify call here; appendDocuments sends one.
   */
  public void clearList() {
    lastGroup = "";
    sectionedList.clear();
    uploadedCustomDocumentList.clear();
  }

  public void appendDocuments(List<UploadedCustomDocument> uploadedCustomDocuments) {
    // The full list always grows. In flat mode the new items are shown only while
    // filteredUploadedDocumentList is still that same object.
    uploadedCustomDocumentList.addAll(uploadedCustomDocuments);
    if (showHeaders) {
      List<UploadedCustomDocument> matching = uploadedCustomDocuments;
      if (!currentQuery.isEmpty()) {
        matching = new ArrayList<>();
        for (UploadedCustomDocument document : uploadedCustomDocuments) {
          if (matchesQuery(document, currentQuery)) {
            matching.add(document);
          }
        }
      }
      // Continues from lastGroup, so a batch that starts with the previous batch's last year adds
      // no duplicate header.
      handleHeaders(matching);
    }
    notifyDataSetChanged();
  }

  public interface OnDocumentClickListener {
    void onDocumentClick(long docId);
  }

  /**
   * Holds a single listener; a new call replaces the previous one.
   */
  public void addOnDocumentClickListener (OnDocumentClickListener clickListener) {
    listener = clickListener;
  }

  public void removeOnDocumentClickListener() {
    listener = null;
  }

  public interface OnDocumentSearchListener {
    void onDocumentSearch(int noOfDocuments);
  }

  public void addOnDocumentSearchListener (OnDocumentSearchListener searchListener) {
    this.searchListener = searchListener;
  }

  public void removeOnDocumentSearchListener() {
    this.searchListener = null;
  }

}
