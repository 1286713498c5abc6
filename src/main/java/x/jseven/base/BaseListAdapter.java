/*
 * Generic list adapter that inflates getLayoutId() for each new row and stores a ViewHolder on the
 * row as its tag. It leaves filling the row to the subclass's bindView. The list passed to the
 * constructor is kept as given, so edits to it appear after notifyDataSetChanged.
 */
package x.jseven.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	public abstract int getLayoutId();

	/**
	 * 绑定数据
	 * @param holder
	 * @param item
	 * @param position
	 */
	public abstract void bindView( ViewHolder holder, final T item, final int position,View convertView);

    private Context context;
	private List<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows inflate the layout and create a holder. A recycled convertView already
        // carries its holder as tag.
        if (convertView == null){
            convertView=View.inflate(context, getLayoutId(), null);
            holder=new ViewHolder(this,convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
		// bindView runs for new and recycled rows alike, so it must set every field it uses or old
		// values from another item remain.
		bindView(holder, items.get(position), position, convertView);
		return convertView;
	}
}
