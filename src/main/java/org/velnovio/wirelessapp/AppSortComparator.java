package org.velnovio.wirelessapp;

public class AppSortComparator {
}
