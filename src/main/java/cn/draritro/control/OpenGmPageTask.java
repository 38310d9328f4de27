/*
 * Runnable posted by BindPhoneCallback that calls the manager's openGmPage with the callback's
 * context and the bind result message.
 */
package cn.draritro.control;

class OpenGmPageTask implements Runnable{
    final BindPhoneCallback  parent;
    final String message;

    OpenGmPageTask(final BindPhoneCallback parent,final String message){
        this.parent=parent;
        this.message=message;
    }
    @Override
    public void run() {
        parent.impl.openGmPage(parent.context,message);
    }

}
