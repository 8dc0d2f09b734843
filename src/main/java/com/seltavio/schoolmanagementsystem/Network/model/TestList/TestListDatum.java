package com.seltavio.schoolmanagementsystem.Network.model.TestList;

/**
 * One test in the test list.
 */
public class TestListDatum {
}
