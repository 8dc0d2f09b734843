package com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList;

/**
 * One student who attempted the test.
 */
public class TestStudentsDatum {
}
