package com.launcher.select;

import androidx.databinding.DataBinderMapper;

/**
 * The mapper of a module whose layouts are not in this project.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
