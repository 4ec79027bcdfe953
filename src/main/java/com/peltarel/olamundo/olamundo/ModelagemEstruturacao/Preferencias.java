/*
 * Wraps a single private SharedPreferences file behind static setters and getters, one pair per
 * key constant. The constructor must run first: it fills the static context, preferences and
 * editor that every method reads, and until then they are null and any call throws
 * NullPointerException. Setters all share one Editor, putting a value and calling apply() each
 * time, so every value is saved on its own. Getters read straight from preferences and return a
 * fixed default for a key that was never written, mostly 0 or "", with a few exceptions noted
 * below.
 */
package com.peltarel.olamundo.olamundo.ModelagemEstruturacao;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltarel.olamundo.olamundo.R;

public class Preferencias {
    /**
     * MODE_PRIVATE makes the file readable and writable only by this app.
     */
    public static final int MODE = Context.MODE_PRIVATE;
    /**
     * Name of the preferences file; LocaleManager uses the default preferences file instead, so
     * IDIOMA here is not the language that LocaleManager applies.
     */
    public static final String NOME_ARQUIVO = "app.preferencias";
    public static final String MEDITATION = "meditation";
    public static final String MOTIVATION = "motivation";
    public static final String SHOWFRASE = "showfrase";
    public static final String FRASEDIA = "frasedia";
    public static final String POSICAODIARIO = "posicaodiario";
    public static final String CHOISESOUNDS = "choisesounds";
    public static final String NAMIGOS = "namigos";
    public static final String NTRANSITO = "ntransito";
    public static final String NFINANCEIRO = "nfinanceiro";
    public static final String NPOLITICA = "npolitica";
    public static final String NTRABALHO = "ntrabalho";
    public static final String NESTUDOS = "nestudos";
    public static final String NRELACIONAMENTO = "nrelacionamento";
    public static final String AVATAR = "avatar";
    public static final String DAYDESAFIO = "daydesafio";
    public static final String NOMEUSUARIO = "nomeusuario";
    public static final String BEGUIN = "beguin";
    /**
     * The stored key text is "familia", not the constant's name; always go through the constant.
     */
    public static final String NFAMILIA = "familia";
    public static final String QDIADIARIO = "qdiadiario";
    public static final String DIAHOJE = "diahoje";
    public static final String IDIOMATALK = "idiomatalk";
    public static final String NDIARIO = "ndiario";
    public static final String DIARIO = "diario";
    public static final String FRAGMENT = "fragment";
    public static final String RAIVAER = "raivaer";
    /**
     * The key text is "raivaeh", which does not match the constant's name, so data under this key
     * is reachable only through this constant.
     */
    public static final String RAIVAPH = "raivaeh";
    public static final String RAIVARE = "raivare";
    public static final String RAIVARI = "raivari";
    public static final String RAIVAALTA = "raivaalta";
    public static final String RAIVAMEDIA = "raivamedia";
    public static final String RAIVABAIXA = "raivabaixa";
    public static final String IDIOMA = "idioma";
    public static final String NCONTEXT = "ncontext";
    /**
     * Key text is "APPTEMAX", not the constant's name.
     */
    public static final String APPTEMA = "APPTEMAX";
    public static final String APPFONTE = "APPFONTE";
    public static final String PRICE = "price";
    public static final String PREMIUM = "premium";
    public static final String AVALIE = "avalie";
    public static final String TELADEFINIDA = "teladefinida";
    /**
     * These three are static and shared by all instances and all static methods; whichever
     * constructor ran last decides which Context, file handle and editor they hold.
     */
    public static Context contexto;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;


    /**
     * Every construction replaces all three statics; because getSharedPreferences returns one
     * object per file name within a process, a later construction still reaches the same file, but
     * it does swap the editor.
     */
    public Preferencias(Context contextoParametro){
        contexto = contextoParametro;
        preferences = contexto.getSharedPreferences(NOME_ARQUIVO, MODE);
        editor = preferences.edit();

    }
    /**
     * Pattern used by every setter: put on the shared editor, then apply(), which updates memory
     * at once and writes to disk in the background without reporting failure, unlike commit().
     */
    public static void NCONTEXT(int ncontext){
        editor.putInt(NCONTEXT, ncontext);
        editor.apply();
    }
    public static void NTRANSITO(int ntransito){
        editor.putInt(NTRANSITO, ntransito);
        editor.apply();
    }
    public static void NPOLITICA(int npolitica){
        editor.putInt(NPOLITICA, npolitica);
        editor.apply();
    }
    public static void NTRABALHO(int ntrabalho){
        editor.putInt(NTRABALHO, ntrabalho);
        editor.apply();
    }
    public static void NESTUDOS(int nestudos){
        editor.putInt(NESTUDOS, nestudos);
        editor.apply();
    }
    public static void NFINANCEIRO(int nfinanceiro){
        editor.putInt(NFINANCEIRO, nfinanceiro);
        editor.apply();
    }
    public static void NRELACIONAMENTO(int nrelacionamento){
        editor.putInt(NRELACIONAMENTO, nrelacionamento);
        editor.apply();
    }
    public static void NAMIGOS(int namigos){
        editor.putInt(NAMIGOS, namigos);
        editor.apply();
    }
    public static void NFAMILIA(int nfamilia){
        editor.putInt(NFAMILIA, nfamilia);
        editor.apply();
    }
    /**
     * Stored as a String; getDAYDESAFIO returns "" until this has been called.
     */
    public static void DAYDESAFIO(String daydesafio){
        editor.putString(DAYDESAFIO, daydesafio);
        editor.apply();
    }
    public static void CHOISESOUNDS(int choisesounds){
        editor.putInt(CHOISESOUNDS, choisesounds);
        editor.apply();
    }
    public static void MOTIVATION(int motivation){
        editor.putInt(MOTIVATION, motivation);
        editor.apply();
    }
    public static void MEDITATION(int meditation){
        editor.putInt(MEDITATION, meditation);
        editor.apply();
    }
    public static void RAIVABAIXA(int raivabaixa){
        editor.putInt(RAIVABAIXA, raivabaixa);
        editor.apply();
    }
    public static void RAIVAMEDIA(int raivamedia){
        editor.putInt(RAIVAMEDIA, raivamedia);
        editor.apply();
    }
    public static void RAIVAALTA(int raivaalta){
        editor.putInt(RAIVAALTA, raivaalta);
        editor.apply();
    }
    public static void RAIVAER(int raivaer){
        editor.putInt(RAIVAER, raivaer);
        editor.apply();
    }
    public static void RAIVAPH(int raivaph){
        editor.putInt(RAIVAPH, raivaph);
        editor.apply();
    }
    public static void RAIVARE(int raivare){
        editor.putInt(RAIVARE, raivare);
        editor.apply();
    }
    public static void RAIVARI(int raivari){
        editor.putInt(RAIVARI, raivari);
        editor.apply();
    }
    /**
     * Stores a style resource id; getTEMAAPP falls back to R.style.AppTheme_11 when this was never
     * called.
     */
    public static void APPTEMA(int apptema){
        editor.putInt(APPTEMA, apptema);
        editor.apply();
    }
    /**
     * Stores a font resource id; getTEMAFONTE falls back to R.font.font12.
     */
    public static void APPFONTE(int appfonte){
        editor.putInt(APPFONTE, appfonte);
        editor.apply();
    }
    public static void PRICE(String price){
        editor.putString(PRICE, price);
        editor.apply();
    }
    /**
     * This String overload and the int overload below both write the "premium" key, so the last
     * write decides its type; getPREMIUM reads it with getInt, which throws ClassCastException if
     * a String was written last.
     */
    public static void PREMIUM(String premium){
        editor.putString(PREMIUM, premium);
        editor.apply();
    }
    public static void POSICAODIARIO(int posicaodiario) {
        editor.putInt(POSICAODIARIO, posicaodiario);
        editor.apply();
    }
    public static void IDIOMA(String idioma) {
        editor.putString(IDIOMA, idioma);
        editor.apply();
    }
    public static void IDIOMATALK(String idiomafala) {
        editor.putString(IDIOMATALK, idiomafala);
        editor.apply();
    }
    public static void AVALIE(int avalie){
        editor.putInt(AVALIE, avalie);
        editor.apply();
    }
    public static void BEGUIN(int beguin){
        editor.putInt(BEGUIN, beguin);
        editor.apply();
    }
    /**
     * Same key as the String overload above; this is the form that getPREMIUM can read back.
     */
    public static void PREMIUM(int premium){
        editor.putInt(PREMIUM, premium);
        editor.apply();
    }
    /**
     * Writes the FRAGMENT key even though the method is named differently; getFRAGMENT reads it
     * back, 0 if unset.
     */
    public static void frag(int fragmentacao){
        editor.putInt(FRAGMENT, fragmentacao);
        editor.apply();
    }
    /**
     * getTELADEFINIDA defaults to 1, not 0, so a value written here should be judged against that
     * default.
     */
    public static void TELADEFINIDA(int qTela){
        editor.putInt(TELADEFINIDA, qTela);
        editor.apply();
    }
    public static void NDIARIO(int ndiario){
        editor.putInt(NDIARIO, ndiario);
        editor.apply();
    }
    public static void FRASEDIA(int frasedia){ editor.putInt(FRASEDIA, frasedia);
        editor.apply(); }
    /**
     * Stored as a float, so it must be read with getSHOWFRASE; reading this key as an int would
     * throw ClassCastException.
     */
    public static void SHOWFRASE(float showfrase){ editor.putFloat(SHOWFRASE, showfrase);
        editor.apply(); }
    /**
     * DIARIO, QDIADIARIO and DIAHOJE are free-form strings, each read back as "" when unset.
     */
    public static void DIARIO (String diario){
        editor.putString(DIARIO, diario);
        editor.apply();
    }
    public static void QDIADIARIO (String qdiadiario){
        editor.putString(QDIADIARIO, qdiadiario);
        editor.apply();
    }

    public static void DIAHOJE (String diahoje){
        editor.putString(DIAHOJE, diahoje);
        editor.apply();
    }
    public static void NOMEUSUARIO (String nomeusuario){
        editor.putString(NOMEUSUARIO, nomeusuario);
        editor.apply();
    }
    /**
     * Getters read the in-memory copy, so they already see a value right after its setter's
     * apply(), before the disk write finishes.
     */
    public static String getPRICE(){
        return preferences.getString(PRICE, "");
    }
    /**
     * The primitive from getInt is autoboxed, so int getters never return null; a key never
     * written gives 0.
     */
    public static Integer getPREMIUM(){
        return preferences.getInt(PREMIUM, 0);
    }
    public static Integer getAVALIE(){
        return preferences.getInt(AVALIE, 0);
    }
    /**
     * Default is a style resource id, so callers get a usable theme even before APPTEMA is ever
     * set.
     */
    public static Integer getTEMAAPP(){
        return preferences.getInt(APPTEMA, R.style.AppTheme_11);
    }
    /**
     * Default is a font resource id, not a plain number.
     */
    public static Integer getTEMAFONTE(){
        return preferences.getInt(APPFONTE, R.font.font12);
    }
    public static Integer getBEGUIN(){
        return preferences.getInt(BEGUIN, 0);
    }
    public static Integer getPOSICAODIARIO() {
        return preferences.getInt(POSICAODIARIO, 0);
    }
    /**
     * Defaults to 1 rather than 0, unlike most int getters here.
     */
    public static Integer getTELADEFINIDA(){
        return preferences.getInt(TELADEFINIDA, 1);
    }
    public static Integer getFRAGMENT(){ return preferences.getInt(FRAGMENT, 0); }
    public static Integer getNDIARIO(){ return preferences.getInt(NDIARIO, 0); }
    public static String getDIARIO(){
        return preferences.getString(DIARIO, "");
    }
    public static String getDIAHOJE(){
        return preferences.getString(DIAHOJE, "");
    }
    public static String getQDIADIARIO(){ return preferences.getString(QDIADIARIO, ""); }
    /**
     * IDIOMA and IDIOMATALK read "" when unset, so callers have to treat "" as "no language
     * chosen".
     */
    public static String getIDIOMA(){ return preferences.getString(IDIOMA, ""); }
    public static String getIDIOMATALK(){ return preferences.getString(IDIOMATALK, ""); }
    public static Integer getRAIVAALTA() {
        return preferences.getInt(RAIVAALTA, 0);
    }
    public static Integer getRAIVABAIXA() {
        return preferences.getInt(RAIVABAIXA, 0);
    }
    public static Integer getRAIVAMEDIA() {
        return preferences.getInt(RAIVAMEDIA, 0);
    }
    public static Integer getRAIVAPH() {
        return preferences.getInt(RAIVAPH, 0);
    }
    public static Integer getRAIVAER() {
        return preferences.getInt(RAIVAER, 0);
    }
    public static Integer getRAIVARE() {
        return preferences.getInt(RAIVARE, 0);
    }
    public static Integer getRAIVARI() {
        return preferences.getInt(RAIVARI, 0);
    }
    /**
     * Returns "" unless the AVATAR key has been written to this file.
     */
    public static String getAVATAR(){
        return preferences.getString(AVATAR, "");
    }
    public static String getNOMEUSUARIO(){
        return preferences.getString(NOMEUSUARIO, "");
    }
    public static Integer getFRASEDIA(){ return preferences.getInt(FRASEDIA, 0); }
    /**
     * The int literal 0 widens to 0.0f as the float default.
     */
    public static Float getSHOWFRASE(){ return preferences.getFloat(SHOWFRASE, 0); }
    /**
     * Defaults to 1, so meditation reads as set before MEDITATION is ever written.
     */
    public static Integer getMEDITATION(){ return preferences.getInt(MEDITATION, 1); }
    public static Integer getMOTIVATION(){ return preferences.getInt(MOTIVATION, 0); }
    public static Integer getCHOISESOUNDS(){ return preferences.getInt(CHOISESOUNDS, 0); }
    /**
     * The per-topic counters from here down, NTRANSITO through NFAMILIA, all default to 0.
     */
    public static Integer getNTRANSITO(){ return preferences.getInt(NTRANSITO, 0); }
    public static Integer getNPOLITICA(){ return preferences.getInt(NPOLITICA, 0); }
    public static Integer getNTRABALHO(){ return preferences.getInt(NTRABALHO, 0); }
    public static Integer getNESTUDOS(){ return preferences.getInt(NESTUDOS, 0); }
    public static Integer getNFINANCEIRO(){ return preferences.getInt(NFINANCEIRO, 0); }
    public static Integer getNRELACIONAMENTO(){ return preferences.getInt(NRELACIONAMENTO, 0); }
    public static Integer getNAMIGOS(){ return preferences.getInt(NAMIGOS, 0); }
    public static Integer getNFAMILIA(){ return preferences.getInt(NFAMILIA, 0); }
    /**
     * String value, "" until DAYDESAFIO is called.
     */
    public static String getDAYDESAFIO(){return preferences.getString(DAYDESAFIO, ""); }
    /**
     * Defaults to 0 like the topic counters.
     */
    public static Integer getNCONTEXT(){ return preferences.getInt(NCONTEXT, 0); }

}
