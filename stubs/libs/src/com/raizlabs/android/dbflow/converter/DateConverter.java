// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated Note_Adapter).
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

/** Stores a Date as its milliseconds since the epoch. */
public class DateConverter {
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
