/*
 * Shared string keys declared as interface fields, so each one is implicitly public static final
 * and a compile-time constant that the compiler copies into every class reading it. Changing a
 * value means recompiling those classes. Matching is exact and case-sensitive, so senders and
 * receivers must use the string exactly as written here.
 */
package org.velnovio.wirelessapp;

public interface MessageKeys {
	public String cmdResponse = "CMD_RESPONSE";
	public String pullLog = "PULL_LOG";
	public String launchScreen = "LaunchScreen";
	public String startSession = "StartSession";
	public String stopSession = "StopSession";
	/**
	 * Many values are abbreviations of their field name, such as DiagSlct for diagSelect. The
	 * value, not the field name, is what gets compared.
	 */
	public String diagSelect = "DiagSlct";
	public String diagShowAdvanced = "DiagShwAdv";
	public String diagSummary = "DiagSum";
	public String diagSummaryExport = "DiagSumExp";
	public String diagMovePage = "DiagMovPg";
	public String emailSummary = "EmailSum";
	public String emailSend = "EmailSend";
	public String didItImprv = "DidItImprv";
	public String didItImprvHelp = "DidItImprvHelp";
	public String didItImprvCng = "DidItImprvCng";
	public String didItImprvHelpConfirm = "DidItImprvHelpCnfm";
	public String tradeInResult = "TradeInResult";
	public String promasTradeInPrice = "PromasTradeInPrice";
	public String autoTestResults = "AutoTestRslts";
	public String autoTestResultsAnalysis = "AutoTestRsltsAnly";
	public String autoTestResultsImpResult = "AutoTestRsltsImpRslt";
	public String autoTestResultsImpChange = "AutoTestRsltsImpCng";
	public String autoTestResultsImported = "AutoTestRsltsImpd";
	public String autoTestResultsImpLaunch = "AutoTestRsltsImpLnch";
	public String autoTestResultsAnalyzed = "AutoTestRsltsAnalyDone";
	public String autoTestResultsAnalysisSelect = "AutoTestRsltsAnlySel"; 	
	/**
	 * Holds the same string as autoTestResultsAnalysis, so code comparing a received value cannot
	 * tell these two constants apart; both match.
	 */
	public String autoTestResultsAnalysisDup = "AutoTestRsltsAnly"; 	
	public String sortAscending = "SortAscending";  
	public String sortDescending = "SortDescending";  
	public String appResolutionResult = "AppResolutionResult";  
	public String memoryResolutionResult = "MemoryResolutionResult";  
	public String storageResolutionResult = "StorageResolutionResult";  
	public String runTradeInTest = "RunTradeInTest"; 
	public String selectedItems = "SelectedItems";
	
	public String runAutoTests = "RunAutoTests"; 
	
	public String killApps = "KillApps"; 
	public String uninstallApps = "UninstallApps"; 
	public String deleteFiles = "DeleteFiles"; 
	/**
	 * The value starts with a lowercase letter, unlike its neighbours, so a case-sensitive
	 * comparison rejects a version with a capital E.
	 */
	public String emailSumChange = "emailSumCng"; 
	public String runHwTests = "RunHwTests"; 
	public String runHwTestsSelect = "RunHwTestsSel"; 
	
	public String hwTestLaunch = "HwTestLnch"; 
	public String startHardWareTest = "StartHardWareTest"; 
	public String hwTestResult = "HwTestRslt"; 
	public String hwTestSkip = "HwTestSkip"; 
	public String hwTestResults = "HwTestRslts"; 
	public String hwTestStarted = "HwTestStrt"; 
	public String hwTestStopped = "HwTestStopd"; 
	public String hardWareTestResult = "HardWareTestResult"; 
	public String batteryHealthSummary = "BatteryHealthSummary"; 

	public String manualTestListOne = "ManualTestListOne"; 
	public String manualTestListTwo = "ManualTestListTwo"; 
	public String manualTestListThree = "ManualTestListThree"; 
	public String manualTestListFour = "ManualTestListFour"; 
	public String selectedApp = "SelecteApp";
	
}
