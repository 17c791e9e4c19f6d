/*
 * Binds employee records from the base adapter's Realm-backed data into RecyclerView rows showing
 * a photo, name, position and owner label. onCreateViewHolder inflates a row and caches its views
 * in ViewHolder. onBindViewHolder fills them from getItem(position) and forwards row clicks to the
 * listener held by the base adapter.
 */
package com.lannoren.appmakerstorenative.gadgets.employees;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem;
import com.lannoren.appmakerstorenative.utils.Glider;

public class EmployeesMainFragmentAdapter extends BaseRealmAdapter<RealmEmployeesItem> {

    public EmployeesMainFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.fragment_gadget_employees_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        ViewHolder holder = (ViewHolder) genericHolder;

        final RealmEmployeesItem item = getItem(position);

        // A new listener is set on every bind. The item listener is looked up at click time, and
        // getAdapterPosition reports the row's current position rather than the one it had when
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(genericHolder.getAdapterPosition(), item);
            }
        });

        String urlImage = item.getPhoto() == null ? null : item.getPhoto().getLarge();
        // Visibility is set in both branches because holders are recycled: a row without a photo
        // must hide an image view that a previous item made visible.
        if (!TextUtils.isEmpty(urlImage)) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glider.show(getContext(), urlImage, holder.imageView);
        }
        else holder.imageView.setVisibility(View.GONE);

        holder.tvTitle.setText(item.getName());

        holder.tvEmployeePosition.setText(item.getEmployeePosition());

        // Cleared with null for non-owners so a recycled row does not keep a previous owner's
        // label.
        if (item.isOwner())
            holder.textViewIsOwner.setText(R.string.owner);
        else
            holder.textViewIsOwner.setText(null);
    }

    /**
     * Looks each view up once per inflated row, so binding does not repeat findViewById.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView tvTitle;
        private TextView textViewIsOwner;
        private TextView tvEmployeePosition;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageViewEmployeesMainFragmentItem);

            tvTitle = (TextView) itemView.findViewById(R.id.textViewTitleEmployeesMainFragmentItem);

            tvEmployeePosition = (TextView) itemView.findViewById(R.id.textViewEmployeesPositionEmployeesMainFragmentItem);

            textViewIsOwner = (TextView) itemView.findViewById(R.id.textViewIsOwnerEmployeesMainFragmentItem);
        }
    }
}
