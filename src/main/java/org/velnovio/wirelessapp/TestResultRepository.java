package org.velnovio.wirelessapp;

public class TestResultRepository {
}
