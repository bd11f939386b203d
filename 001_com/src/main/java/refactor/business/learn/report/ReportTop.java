/*
 * Wraps a single Report, exposed as a public field and a getter.
 */
package refactor.business.learn.report;

public class ReportTop {
    public Report report;

    public ReportTop(Report report) {
        this.report = report;
    }

    public Report getReport() {
        return report;
    }
}
