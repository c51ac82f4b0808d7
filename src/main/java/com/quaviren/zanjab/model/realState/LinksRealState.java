package com.quaviren.zanjab.model.realState;

import androidx.annotation.Keep;

/**
 * The "links" object of a paged reply. Nothing reads its members.
 */
@Keep
public class LinksRealState {
}
