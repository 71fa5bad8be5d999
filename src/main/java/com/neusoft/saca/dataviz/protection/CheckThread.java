package com.neusoft.saca.dataviz.protection;

public class CheckThread extends Thread {

    private long periods = 3600 * 1000 * 24; // 默认24小时检查一次许可证

    boolean cancelled = false;

    public CheckThread(int hours) {
        periods = hours * 3600 * 1000L;
        this.setDaemon(true);
    }

    public CheckThread() {
        this.setDaemon(true);
    }

    public void cancel() {
        cancelled = true;
    }

    public void run() {
        while (!cancelled)
            try {
                Thread.sleep(periods);
                ProtectionCheck.getInstance().checkLicense(true);
            } catch (Exception e) {
                 e.printStackTrace();
            }
    }
}
