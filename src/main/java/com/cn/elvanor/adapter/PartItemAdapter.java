package com.cn.elvanor.adapter;

/**
 * PartDetailActivity only declares a field of this type and never creates one.
 */
public class PartItemAdapter {
}
