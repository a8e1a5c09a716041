package org.velnovio.wirelessapp.models;

/**
 * The sections of a results summary, in the order the summary screens show them; the server's
 * store configuration names them (AppConfig2.summaryDisplayElements).
 */
public enum SummaryDisplayElement {
    TestResults,
    DeviceInfo,
    PhysicalDamage,
    SuggestedFixes,
    FivePointCheck,
    Notes,
    BatteryTest,
    TradeInEligibility
}
