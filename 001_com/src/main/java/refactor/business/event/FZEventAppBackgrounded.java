package refactor.business.event;

//app进入后台
public class FZEventAppBackgrounded {
}
