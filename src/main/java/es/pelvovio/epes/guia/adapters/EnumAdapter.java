/*
 * Adapter base whose items are the constants of an enum, so the item count and positions follow
 * declaration order.
 */
package es.pelvovio.epes.guia.adapters;

import android.content.Context;

public abstract class EnumAdapter<T extends Enum<T>, ViewHolder> extends BindableAdapter<T, ViewHolder> {

    private final T[] mEnumConstants;

    public EnumAdapter(Context context, Class<T> tClass) {
        super(context);
        // For example, position 0 is the first declared constant.
        mEnumConstants = tClass.getEnumConstants();
    }

    @Override
    public int getCount() {
        return mEnumConstants.length;
    }

    @Override
    public T getItem(int position) {
        return mEnumConstants[position];
    }

}
