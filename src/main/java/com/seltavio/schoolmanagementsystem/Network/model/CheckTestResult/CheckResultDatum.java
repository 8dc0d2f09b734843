package com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult;

/**
 * One question of an attempted test, with the correct answer and the student's answer.
 */
public class CheckResultDatum {
}
