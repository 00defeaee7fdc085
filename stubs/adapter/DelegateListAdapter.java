// Small working stand-in for the list-adapter library the code names under readable names (not served): a
// RecyclerView adapter whose items are shown by the ViewDelegate registered for their class. The diff callback
// the code passes (null) is not used: setItems redraws the list.
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DelegateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> types = new ArrayList<>();
    private final List<ViewDelegate> delegates = new ArrayList<>();
    private List<Object> items = Collections.emptyList();

    public DelegateListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
    }

    /** Shows items of class type (and its subclasses) with delegate */
    public void register(Class<?> type, ViewDelegate delegate) {
        types.add(type);
        delegates.add(delegate);
        delegate.setAdapter(this);
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> value) {
        items = new ArrayList<>(value);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) return i;
        }
        throw new IllegalStateException("No delegate for item at " + position + ": " + item.getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(delegates.get(viewType).createView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).bindView(holder.itemView, getItems().get(position));
    }
}
