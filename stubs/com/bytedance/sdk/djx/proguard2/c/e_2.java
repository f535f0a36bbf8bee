// Stand-in for the drama SDK's bookshelf API, which can't be had here: e_2.a.a(bookId, favor, callback) records
// the book as favoured or not and answers onApiSuccess; a book id below 1 can't be recorded and gets onApiFailure.
package com.bytedance.sdk.djx.proguard2.c;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.BaseRsp;
import com.bytedance.sdk.djx.net.api.IApiCallback;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public static final e_2 a = new e_2();

    private final Set<Long> favoured = new HashSet<>();

    public void a(long bookId, boolean favor, IApiCallback<BaseRsp> callback) {
        if (bookId < 1) {
            callback.onApiFailure(new DJXError(-1, "invalid book id " + bookId), null);
            return;
        }
        if (favor) {
            favoured.add(bookId);
        } else {
            favoured.remove(bookId);
        }
        callback.onApiSuccess(new BaseRsp());
    }
}
