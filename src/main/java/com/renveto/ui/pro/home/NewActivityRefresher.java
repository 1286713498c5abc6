package com.renveto.ui.pro.home;

class NewActivityRefresher implements Runnable {
    final NewActivity context;

    NewActivityRefresher(NewActivity context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Wrapped as a Runnable so this call can be posted and run later.
        context.pullRefreshGrid.onRefreshComplete();
    }
}
