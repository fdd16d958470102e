package common.adapter;

import uikit.common.adapter.AbstractItemViewHolder;

/** Stand-in for the customer-service kit's row-holder factory: one new holder of the given class per row view. */
public class ViewHolderFactory {
    private final Class<? extends AbstractItemViewHolder> holderClass;

    public ViewHolderFactory(Class<? extends AbstractItemViewHolder> holderClass) {
        this.holderClass = holderClass;
    }

    public AbstractItemViewHolder create() {
        try {
            return holderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClass.getName(), e);
        }
    }
}
