package dao;

import java.util.ArrayList;
import java.util.List;

import app.model2.CartData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import function.Function1;

/**
 * The invoke argument must be the Continuation. Invoke delegates to
 * CartDao.DefaultImpls.replaceAll with the stored list.
 */
public final class CartInsertListTransaction implements Function1 {
    public final CartDao2 dao;
    public final List<CartData> list;

    /**
     * The ArrayList is cast unchecked, so every element must be a CartData.
     */
    public CartInsertListTransaction(final CartDao2 cartDao2, final ArrayList list) {
        this.dao = cartDao2;
        this.list = (List<CartData>) list;
    }

    @Override
    public final Object invoke(final Object o) {
        return CartDao.DefaultImpls.replaceAll(this.dao, this.list, (Continuation<? super Unit>)o);
    }
}
