package com.bratevel.ichami.settings;

// The container Activity must implement this interface so the frag can
// deliver messages
public interface OnMagazineSelectedListener {
}
