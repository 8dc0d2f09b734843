package com.seltavio.schoolmanagementsystem.Network.model.TestQuestion;

/**
 * One question of a test, with its options and correct answer.
 */
public class TestQuestionDatum {
}
