// Stand-in for androidx.databinding's base adapters mapper (Google-hosted, not served here): handles nothing.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
