package refactor.business.event;

//app进入前台
public class FZEventAppForegrounded {
}
