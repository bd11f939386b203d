/*
 * Carries the two parts of a study report that StudyReportFragment shows as pages: this week's
 * report and the study file. Both share BaseReport's four immutable strings; ThisWeekReport also
 * records whether it was submitted, and StudyFile adds nothing. In StudyReportFragment, name goes
 * to the web page presenter and becomes the share target URL, date becomes the share title,
 * summary the share summary and fileUrl the share image.
 */
package refactor.business.main.studyReport;

import com.meituan.robust.ChangeQuickRedirect;

public class StudyReport {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ThisWeekReport thisWeekReport;
    private StudyFile studyFile;

    public StudyReport(ThisWeekReport thisWeekReport, StudyFile studyFile) {
        this.thisWeekReport = thisWeekReport;
        this.studyFile = studyFile;
    }

    public StudyFile getStudyFile() {
        return studyFile;
    }

    public ThisWeekReport getThisWeekReport() {
        return thisWeekReport;
    }

    public static class BaseReport {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String date;
        private String summary;
        private String fileUrl;

        public BaseReport(String name, String date, String summary, String fileUrl) {
            this.name = name;
            this.date = date;
            this.summary = summary;
            this.fileUrl = fileUrl;
        }

        public String getSummary() {
            return summary;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }
    }

    public static class ThisWeekReport extends BaseReport {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * StudyReportFragment keeps the share button shown on the week page only while this is
         * false.
         */
        private boolean submitted;

        public ThisWeekReport(boolean submitted, String name, String date, String summary, String fileUrl) {
            super(name, date, summary, fileUrl);
            this.submitted = submitted;
        }

        public boolean getSubmitted() {
            return submitted;
        }
    }

    public static class StudyFile extends BaseReport {

        public StudyFile(String name, String date, String summary, String fileUrl) {
            super(name, date, summary, fileUrl);
        }
    }
}
