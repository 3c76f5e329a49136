/*
 * Runs a phone-plan comparison MIDlet: a menu form with six exclusive choices leads to screens
 * that list every plan, keep only plans not dominated by another, rank plans by a weighted sum,
 * add a new plan, show help or exit. Plan names live in planai and their eleven numeric columns in
 * the matching row of PlansData, with planuSk rows in use. Save replaces both arrays with longer
 * copies and then raises planuSk; every listing rebuilds its form from them, so a saved plan
 * appears in all later screens. Both commandAction overloads dispatch by command identity, and the
 * weight form's OK must run PushSvoriai before Skaliar. Lower column values count as better in
 * both the Pareto filter and the weighted score.
 */
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Acts as its own listener for screen and item commands; every form that gets commands sets this
 * object as listener, so all navigation goes through the two commandAction methods.
 */
public class plans extends MIDlet implements CommandListener, ItemCommandListener {  
    
    /**
     * Number of plan rows in use; every loop over plans stops here rather than at an array length,
     * and Save raises it only after planai and PlansData have been replaced by arrays one longer.
     */
    private int planuSk = 13;
    /**
     * Number of columns per plan row, matching the eleven parametrai labels and the eleven weight
     * and new-plan fields.
     */
    private int parSk = 11;
    /**
     * One row per plan, in the same order as planai; columns 0-3, 4-7 and 8-10 are the groups
     * headed by para[0], para[1] and para[2], labelled one-to-one by parametrai. Column 10 is far
     * larger than the rest, so it outweighs them in Skaliar's sums at equal weights.
     */
    private double[][] PlansData = { 
                    {0.39,0.69,0.15,0.15,0.39,0.69,0.15,0.15,0.45,0.39,19},//privatiems 
                    {0.5, 0.8, 0.35,0.35,0.3, 0.55,0.2, 0.2, 0.45,0.15,30},//privatiems 
                    {0.24,0.49,0.15,0.15,0.24,0.49,0.15,0.15,0.45,0.24,15},//Eko
                    {0.45,0.65,0.2, 0.3, 0.25,0.45,0.2, 0.3, 0.45,0.09,20},//Verslas
                    {0.25,0.46,0.2, 0.3, 0.18,0.32,0.2, 0.3, 0.45,0.09,150},//Verslas stacionarus 
                    {0.25,0.65,0.12,0.12,0.25,0.65,0.12,0.12,0.15,0.25,15},//Standartinis
                    {0.59,0.59,0.12,0.12,0.25,0.25,0.12,0.12,0.15,0.59,30},//Laisvalakis
                    {0.25,0.65,0.12,0.12,0.25,0.65,0.12,0.12,0.15,0.13,15},//Sheima
                    {0.30,0.45,0.15,0.15,0.15,0.30,0.15,0.15,0.15,0.03,40},//verslas
                    {0.29,0.69,0.15,0.15,0.29,0.69,0.15,0.15,0.45,0.19,16},//Draugai
                    {0.39,0.39,0.15,0.15,0.39,0.39,0.15,0.15,0.45,0.00,18},//Mano
                    {0.50,0.70,0.25,0.35,0.30,0.50,0.25,0.35,0.45,0.10,20},//Lyderis
                    {0.50,0.60,0.25,0.35,0.30,0.40,0.25,0.35,0.45,0.10,20}};

    /**
     * Weights indexed like the PlansData columns; null until PushSvoriai first runs, and Skaliar
     * reads it, so the two must run in that order.
     */
    private double[] svorList;
	 
	/**
	 * Plan names; index i names PlansData row i, so both arrays must grow together, as Save does.
	 */
	private String[] planai = {"Bite Privatiems2","Bite Privatiems1","Bite Eko","Bite verslui","Bite Verslui stac",
                               "Tele2 Joker Standartinis1","Tele2 Joker Laisvalaikis","Tele2 Joker Sheima","Tele2 Verslas",
		                       "Omnitel Draugai","Omnitel Mano","Omnitel Lyderis20","Omnitel Valdininkas20"};
	/**
	 * Column labels for display; labels 0-3 repeat as 4-7, and only the para heading printed
	 * before index 4 tells the groups apart.
	 */
	private String[] parametrai = {"Skambuciai Savam tinkle:","Skambuciai i kitus: ","Sms savam tinkle:","Sms i kitus:",
                                   "Skambuciai savam tinkle:","Skambuciai i kitus:","Sms savam tinkle:","Sms i kitus:",
		                           "Sms i uzsieni:","Skambuciai savam rate:","Minimalus mokestis:"};
	
	/**
	 * Group headings that each listing prints before columns 0, 4 and 8.
	 */
	private String[] para = {"Dienos metu:","Nakties metu:","Kiti parametrai:"};
	private String symbol;
	{
	// Instance initializers run in text order, so this block sets symbol before the symb field
	// below is built with it as its label.
	symbol = "__________";
	}
	//-----------------------------------------------------------------------------------NAUDOJIAM
	private StringItem symb = new StringItem(symbol,""); 

	private Form meniu;
	private Form skaliarF;
	private Form skaliarS;
	private Form masAdd;
	/**
	 * Menu icons; stays null if any image fails to load, and the choice group is then built
	 * without icons.
	 */
	Image[] meniuIm=null;
	
	private List  meniuList;
	

    /**
     * Commands are matched by reference in commandAction, so OK and choice_ok stay distinct even
     * though both read "OK"; choice_ok is the ITEM command bound to the menu choice group.
     */
    private Command choice_ok   = new Command("OK",Command.ITEM,1);
	private Command OK          = new Command("OK",Command.SCREEN   ,2);
    private Command exitMIDlet  = new Command("Exit",Command.EXIT,0);
	private Command Save    = new Command("Save",Command.SCREEN,2);
	/**
	 * atgal and meniuI both return to the main menu; atgalSv instead returns to the weight form
	 * with the entered values still in place.
	 */
	private Command atgal       = new Command("Atgal",Command.BACK,1);
	private Command meniuI      = new Command("Meniu",Command.BACK,1); 
	private Command atgalSv     = new Command("Ivesti svorius",Command.BACK,1);
	//-----------------------------------------------------------------------------------NAUDOJIAM
    private Display display;
	//-----------------------------------------------------------------------------------NAUDOJIAM
	private Alert saveAlert;
	/**
	 * Shown when a number fails to parse; an Alert passed to setCurrent gives way to the previous
	 * screen when dismissed, so the user's input stays on the form.
	 */
	private Alert klaidaAlert;
	/**
	 * Exclusive menu list; its selected index 0-5 picks the branch in commandAction(Command,
	 * Item), so entries and switch cases must stay in the same order.
	 */
	private ChoiceGroup metodChoice; 
	
	/**
	 * Weight fields, read in declaration order by PushSvoriai into svorList[0..10]; DECIMAL limits
	 * entry to decimal text of at most five characters, defaulting to 1.0, though an emptied field
	 * still fails to parse.
	 */
	private TextField skSavTd;
	private TextField skKitTd;
	private TextField smsSavTd;
	private TextField smsKitTd;
	private TextField skSavTn;
	private TextField skKitTn;
	private TextField smsSavTn;
	private TextField smsKitTn;
	private TextField smsUzs;
	private TextField skSavR;
	private TextField minMok;
	/**
	 * New-plan fields; mas1 to mas11 fill columns 0 to 10 of the row Save appends.
	 */
	private TextField mas1;
	private TextField mas2;
	private TextField mas3;
	private TextField mas4;
	private TextField mas5;
	private TextField mas6;
	private TextField mas7;
	private TextField mas8;
	private TextField mas9;
	private TextField mas10;
	private TextField mas11;
	/**
	 * Name of the new plan, up to 15 characters of any text; Save accepts it as typed, empty or
	 * repeated.
	 */
	private TextField planPvd;

    public plans(){
	 // The input forms are built once here, so values typed into them persist between visits.
	 skaliarF = new Form("Svoriu parametru suvedimas");
	 skSavTd = new TextField("Skambuciai Savam tinkle:","1.0",5,TextField.DECIMAL);
	 skKitTd = new TextField("Skambuciai i kitus:","1.0",5,TextField.DECIMAL);
	 smsSavTd = new TextField("Sms savam tinkle:","1.0",5,TextField.DECIMAL);
	 smsKitTd = new TextField("Sms i kitus:","1.0",5,TextField.DECIMAL);
	 skSavTn = new TextField("Skambuciai Savam tinkle:","1.0",5,TextField.DECIMAL);
	 skKitTn = new TextField("Skambuciai i kitus:","1.0",5,TextField.DECIMAL);
	 smsSavTn = new TextField("Sms savam tinkle:","1.0",5,TextField.DECIMAL);
	 smsKitTn = new TextField("Sms i kitus:","1.0",5,TextField.DECIMAL);
	 smsUzs = new TextField("Sms i uzsieni:","1.0",5,TextField.DECIMAL);
	 skSavR = new TextField("Skambuciai savam rate:","1.0",5,TextField.DECIMAL);
	 minMok = new TextField("Minimalus mokestis:","1.0",5,TextField.DECIMAL);
	 // Headings and fields are appended in column order so the form reads like the listings.
	 skaliarF.append(this.para[0]);// dienos metu
	 skaliarF.append("\n");
	 skaliarF.append(this.skSavTd);
	 skaliarF.append(this.skKitTd);
	 skaliarF.append(this.smsSavTd);
	 skaliarF.append(this.smsKitTd);
	 skaliarF.append(this.para[1]);// nakties metu
	 skaliarF.append(this.skSavTn);
	 skaliarF.append(this.skKitTn);
	 skaliarF.append(this.smsSavTn);
	 skaliarF.append(this.smsKitTn);
	 skaliarF.append(this.para[2]);// kiti minkshtimai
	 skaliarF.append(this.smsUzs); 
	 skaliarF.append(this.skSavR); 
	 skaliarF.append(this.minMok);

	 masAdd = new Form("Duomenu papildymas");
	 planPvd = new TextField("Plano pavadinimas:","",15,TextField.ANY); 
	 mas1 = new TextField("Skambuciai Savam tinkle:","1.0",5,TextField.DECIMAL);
     mas2 = new TextField("Skambuciai i kitus:","1.0",5,TextField.DECIMAL);
	 mas3 = new TextField("Sms savam tinkle:","1.0",5,TextField.DECIMAL);
	 mas4 = new TextField("Sms i kitus:","1.0",5,TextField.DECIMAL);
	 mas5 = new TextField("Skambuciai Savam tinkle:","1.0",5,TextField.DECIMAL);
	 mas6 = new TextField("Skambuciai i kitus:","1.0",5,TextField.DECIMAL);
	 mas7 = new TextField("Sms savam tinkle:","1.0",5,TextField.DECIMAL);
	 mas8 = new TextField("Sms i kitus:","1.0",5,TextField.DECIMAL);
	 mas9 = new TextField("Sms i uzsieni:","1.0",5,TextField.DECIMAL);
	 mas10 = new TextField("Skambuciai savam rate:","1.0",5,TextField.DECIMAL);
	 mas11 = new TextField("Minimalus mokestis:","1.0",5,TextField.DECIMAL);
     masAdd.append(this.planPvd);
	 masAdd.append("\n");
	 masAdd.append(this.para[0]);// dienos metu	 
	 masAdd.append("\n");
	 masAdd.append(this.mas1);
	 masAdd.append(this.mas2);
	 masAdd.append(this.mas3);
	 masAdd.append(this.mas4);
	 masAdd.append(this.para[1]);// nakties metu
	 masAdd.append(this.mas5);
	 masAdd.append(this.mas6);
	 masAdd.append(this.mas7);
	 masAdd.append(this.mas8);
	 masAdd.append(this.para[2]);// kiti parametrai
	 masAdd.append(this.mas9);
	 masAdd.append(this.mas10);
	 masAdd.append(this.mas11);
	
	//--------------------------------------------------------PVZ NUSKAITYMO SIAIP 
	saveAlert = new Alert("Duomenys papildyti", null,null , AlertType.ALARM);
	klaidaAlert = new Alert("Klaida", "Iveskite skaicius visuose laukuose", null, AlertType.ERROR);
	// Images load in sequence; the first failing load skips the rest of the block, leaving meniuIm
	// null and saveAlert without an image.
	try{
		Image  all = Image.createImage("/all.png");
		Image  vector = Image.createImage("/vector.png");
		Image  skaliar = Image.createImage("/skaliar.png");
		Image  add = Image.createImage("/add.png");
		Image  help = Image.createImage("/help.png");
		Image  exit = Image.createImage("/exit.png");
		Image  alertim = Image.createImage("/save.png");
		saveAlert.setImage(alertim);

	    meniuIm=new Image[]{all,vector,skaliar,add,help,exit};
     }catch(IOException ex){}
	//--------------------------------------------------------------------------
	
	String[] meniuPunktai = {
			" Visi planai"," Pareto"," Skaliarinis"," Papildyti"," Help"," Exit",//6
		};
    //*****************************************************************************NAUDOJIAM 
	this.metodChoice = new ChoiceGroup("Meniu",Choice.EXCLUSIVE,meniuPunktai,meniuIm);// 6 ITEMNAI
	meniu = new Form("Best Plans v1.0");
	meniu.append(this.metodChoice);
	meniu.append("\n");
	meniu.append("Navigacijai naudokite 'Up' ir 'Down' klavisus,\nUzfiksavimui spauskite 'Select',\nPatvirtinimui naudojamas 'OK'.\n");
	meniu.append("Copyright by Jonas Petraitis 2005 (c)");
	
	// As the default command, choice_ok fires on Select in the choice group through
	// commandAction(Command, Item).
	this.metodChoice.setDefaultCommand(this.choice_ok);
    meniu.addCommand(this.choice_ok);// MicroEmulator shows no item commands on its soft keys
	// The form listener forwards choice_ok to the item handler, so the soft-key and item routes
	// run the same switch.
	meniu.setCommandListener(this);
	this.metodChoice.setItemCommandListener(this);
  }
       
    /**
     * getDisplay is static, so this call goes through the Display class and never reads the
     * display field; the same holds for every display.getDisplay(this) below. Resuming after a
     * pause shows the main menu again.
     */
    public void startApp() {
        display.getDisplay(this).setCurrent(meniu);
  }
  //--------------------------------------------------------------------metodas 
  public void Planu_Info_Out(){
		
	 // Builds a fresh form on each call, so plans added by Save appear here.
	 Form plans1 = new Form("Mobiliuju plau parametrai");
	 plans1.append(new StringItem("Planu sarashas:",""));
	 plans1.append("\n");
	 // First a name list, then one block per plan with every column under its group heading.
	 for(int i=0; i<planuSk; i++) //Monitoring
	 {
	    plans1.append(planai[i] + ", ");
		plans1.append("\n");
	 } 
	 plans1.append("\n");
	 plans1.append(this.symbol);
	 plans1.append("\n");
	 for(int i=0; i < planuSk; i++)        //----------------------------------monitoring
    {
       plans1.append(new StringItem(planai[i],""));
	   plans1.append("\n");
	   plans1.append( symbol + "\n");
	   //------------
	  for (int eil=0; eil < parSk; eil++)
			{
			   // Headings go before columns 0, 4 and 8, matching the groups in para.
			   if(eil==0){
				   plans1.append("\n");
				   plans1.append(new StringItem(para[0],""));//dienos metu
				   plans1.append("\n");
			   }
			   if(eil==4){
				   plans1.append("\n");
				   plans1.append(new StringItem(para[1],""));//nakties metu 
				   plans1.append("\n");
			   }
			   if(eil==8){
				   plans1.append("\n");
				   plans1.append(new StringItem(para[2],""));//kitos sanaudos
				   plans1.append("\n");
			   }
			    plans1.append(parametrai[eil]);   
				// The double is concatenated with the newline first, so String.valueOf receives a
				// String; for row 0, column 10 this prints 19.0 and a newline.
				plans1.append(String.valueOf(PlansData[i][eil] + "\n"));		
             
          }
		   plans1.append( symbol + "\n");
    }
	 plans1.addCommand(exitMIDlet);
	 plans1.addCommand(atgal);
	 plans1.setCommandListener(this);
	 display.getDisplay(this).setCurrent(plans1);
  }
  //--------------------------------------------------------------------------------
  public void help(){
	 Form helpas = new Form("Pagalba vartotojui");
	 helpas.append("1. Pasirinkus meniu mygtuka 'Visi planai' programa atvaizduos visus mobiliuju planus, \nkurie naudojami skaiciavimuose \n");
	 helpas.append("2. Pasirinkus meniu mygtuka 'Pareto' programa atvaizduos visus mobiliuju planus, \nkurie yra pareto, t.y. atmes visus 'idiotishkus' planus \n");
	 helpas.append("3. Pasirinkus meniu mygtuka 'Skaliarinis' programa atvaizduos langa, kuriame galima, kiekvienam mobiliam  planui, nurodyti svori(svarbuma). Paspaudus OK pamatysime optimalu plana, isrinkta atsizvelgiant i svoriu parametrus\n");
	 helpas.append("4. Pasirinkus meniu mygtuka 'Papildyti' programa atvaizduos langa, kuriame galima papildyti, turimus  mobiliuosius planus, nauju. Ivedus plano pavadinima  bei parametrus, duomenys issaugome 'Save' mygtuko paspaudimu\n");
	 helpas.append("5. Pasirinkus meniu mygtuka 'EXIT' programa uzbaigs darba\n");
	 helpas.addCommand(atgal);
	 helpas.setCommandListener(this);
	 display.getDisplay(this).setCurrent(helpas);
  }
 //--------------------------------------------------------------------ideda daug informacijos apie parethus planus  
 public void Pareto() {
  	// Keeps the plans that no other remaining plan dominates, where dominating means being no
  	// higher in any column and lower in at least one.
  	Form formVector = new Form("Pareto mobilieji planai");
	int i=0;
	int e=0,k=0,l=0,nr=0,pr=0, pab=parSk,planuSkTmp=planuSk;// k naudojamas praejimui pratuje
	boolean geras = true;// ar vektorius kandidatas
	boolean param_geriau=false,param_blogiau=false;
	// Positions of surviving plans; a removal shifts later positions left, so only
	// planDisplayIndex[0..planuSkTmp-1] is listed afterwards.
	int[] planDisplayIndex = new int[planuSkTmp];
	
	for(e=0;e<planuSkTmp;e++){
		planDisplayIndex[e] = e;  //leidzia indeksuoti tik likusius elementus
	}
	while (nr == parSk) nr++;
	
	// The inner loop on the next lines advances nr to parSk, leaving pr at 0 and pab at 10, so
	// this outer loop makes a single pass over all columns.
	while (nr < parSk) {
		pab = nr;
		pr = nr;
		while (nr < parSk) pab = nr++;
		// Walking e downward means a removal only shifts positions above e, which were already
		// checked, so positions still to visit stay put.
		for(e=planuSkTmp-1; e>=0; e--) {
			geras = true;
			// Stops as soon as one k dominates e; comparing only against plans not yet removed is
			// enough, since transitivity keeps a dominator of each removed plan among those
			// remaining.
			for(k=0; geras && k < planuSkTmp; k++) {  
				if(k!=e) {
					param_geriau = false;
					param_blogiau = false;   
					// Leaves the column loop once e is lower somewhere, since k can then no longer
					// dominate e; identical rows set neither flag and both survive.
					for(l = pr; !param_geriau && l <= pab; l++) {
						if(PlansData[planDisplayIndex[e]][l] > PlansData[planDisplayIndex[k]][l]) param_blogiau = true;
						if(PlansData[planDisplayIndex[e]][l] < PlansData[planDisplayIndex[k]][l]) param_geriau = true;
					}
					// Example: plan 5 equals plan 7 in every column except column 9, where it has
					// 0.25 against 0.13, so plan 5 is found dominated and removed.
					if(!param_geriau && param_blogiau) geras = false; //jeigu nepareto
				}
			}if(!geras) {
				// Shifts the later positions down over e and shrinks the live count.
				for(k = e; k < planuSkTmp - 1; k++) 
					planDisplayIndex[k] = planDisplayIndex[k+1];
				--planuSkTmp;
			}
		}
	}
	// Output mirrors Planu_Info_Out but reaches rows through planDisplayIndex.
	formVector.append(new StringItem("Pareto planu sarashas:",""));
	formVector.append("\n");
	
	for(e=0; e<planuSkTmp; e++)  
	{
	    formVector.append(planai[planDisplayIndex[e]] + ", ");
		formVector.append("\n");
	}
	for(e=0; e<planuSkTmp; e++)  
	{
	    formVector.append("\n" + symbol + "\n");
	    formVector.append(new StringItem(planai[planDisplayIndex[e]],""));
		formVector.append("\n");
	    formVector.append(this.symbol);
		formVector.append("\n");
	   for (i=0; i < parSk; i++)
	   {
			if(i==0){//dienos metu
				formVector.append(new StringItem(para[0],""));
				formVector.append("\n");
			}
			if(i==4){//nakties metu
				formVector.append(new StringItem(para[1],""));
				formVector.append("\n");
			}
			if(i==8){//kiti minkshtimai
				formVector.append(new StringItem(para[2],""));
				formVector.append("\n");
			}
			formVector.append(parametrai[i]);  
			formVector.append(String.valueOf(PlansData[planDisplayIndex[e]][i] + "\n"));
       }
	}
	formVector.addCommand(atgal);
	formVector.addCommand(exitMIDlet);
	formVector.setCommandListener(this);
    display.getDisplay(this).setCurrent(formVector); 
  }   
    /**
     * Parses the eleven weight fields into a new svorList in column order; Double.parseDouble
     * throws NumberFormatException on empty or malformed text, which the OK handler catches before
     * Skaliar runs.
     */
    public void PushSvoriai(){
	    int sk=0;
		// The new array is assigned before parsing, so a failed parse leaves svorList partly
		// filled; Skaliar is called only after this returns normally.
		this.svorList = new double[this.parSk];
		
			svorList[sk]=Double.parseDouble(this.skSavTd.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.skKitTd.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.smsSavTd.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.smsKitTd.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.skSavTn.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.skKitTn.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.smsSavTn.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.smsKitTn.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.smsUzs.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.skSavR.getString());
			sk++;
			svorList[sk]=Double.parseDouble(this.minMok.getString());
			sk++;
	}

  /**
   * Scores each plan as the sum of its columns times the matching weights, then shows every plan
   * whose score equals the lowest one, with its score and columns.
   */
  public void Skaliar(){
    Form skaliarS = new Form("Skaliarinis metodas");
	int s,e;
  	// Example: with every weight at 1.0, row 0 scores about 22.6 and row 7 about 17.56, the lowest
  	// of the thirteen built-in rows, so only plan 7 is shown.
  	double[] skaliar = new double[planuSk];

    for (e=0; e<planuSk; e++){
	   skaliar[e] = 0.0;
     	for (s=0; s<parSk; s++){  
	      skaliar[e] += PlansData[e][s] * svorList[s];
		}
	}
	//----------
	double geriaus = skaliar[0];
	
	for (e=0; e<planuSk; e++){
	   if(skaliar[e] < geriaus)
		  geriaus = skaliar[e];
    }
   	//----------
    skaliarS.append(new StringItem("Skaliariniu planu sarashas:",""));
	skaliarS.append("\n");
  
	for(e=0; e<planuSk; e++)  
	{
	  // Exact double equality with the minimum decides which plans are listed, so every plan tied
	  // at the lowest score appears.
	  if( geriaus == skaliar[e])
	  { 
	    skaliarS.append(planai[e] + ", ");
		skaliarS.append("\n");
      }}
	for(e=0; e<planuSk; e++)   
	{
	  if( geriaus == skaliar[e])
	  {  
	    skaliarS.append("\n" + symbol + "\n");
	    skaliarS.append(new StringItem(planai[e],""));
		skaliarS.append("\n");
	    skaliarS.append(symbol);
		skaliarS.append("\n");
		skaliarS.append(new StringItem("Skaliarine reikshme:",""));
		skaliarS.append(String.valueOf(skaliar[e]));
		
		for(s=0; s<parSk; s++){//tik vidiniam plane spausdina
		  if(s==0){
		  	 skaliarS.append(new StringItem(para[0],""));//dienos metu
			 skaliarS.append("\n");
		  }
		  if(s==4){
			 skaliarS.append(new StringItem(para[1],""));//nakties metu
			 skaliarS.append("\n");
		  }
		  if(s==8){
 			skaliarS.append(new StringItem(para[2],""));//kiti minkshtimai
			 skaliarS.append("\n");
		  }
		  skaliarS.append(parametrai[s]);
		  skaliarS.append(String.valueOf(PlansData[e][s] + "\n"));
		}
	  }		 		
	}
	// atgalSv leads back to the weight form and meniuI to the main menu.
	skaliarS.addCommand(atgalSv);
	skaliarS.addCommand(meniuI);
	skaliarS.setCommandListener(this);
    display.getDisplay(this).setCurrent(skaliarS);
   }
 //--------------------------------------------------------------------------------
  public void pauseApp() {
  }
  public void destroyApp(boolean unconditional) {
     }   
   /**
    * Runs the menu choice selected in metodChoice; item j is not read, and commands other than
    * choice_ok are ignored.
    */
   public void commandAction(Command c, Item j)
  {
         if (c == choice_ok)
         { 
          int i= this.metodChoice.getSelectedIndex();
          switch(i)
             {
				 case 0:
                     this.Planu_Info_Out();
                     break;
                 case 1:
					 this.Pareto();
			         break;
                 case 2:
					
                     // Adding a command a screen already has does nothing in MIDP, so repeated
                     // visits do not duplicate OK or atgal.
                     skaliarF.addCommand(OK);
	                 skaliarF.addCommand(atgal);
	                 skaliarF.setCommandListener(this);
                     display.getDisplay(this).setCurrent(skaliarF);
                     break;
				  case 3:
					 masAdd.addCommand(Save);
	                 masAdd.addCommand(atgal);
	                 masAdd.setCommandListener(this);
                     display.getDisplay(this).setCurrent(masAdd);
            	     break;
                 case 4:
                     this.help();
                     break;
                 case 5:
                     // Exit from the menu ends the MIDlet the same way exitMIDlet does.
                     destroyApp(false);
                     notifyDestroyed();
                     break;
		         default:
                     break;
              }
         }
   }
   /**
    * Tests each command in turn by reference; at most one branch matches, since each command
    * object is distinct.
    */
   public void commandAction(Command c, Displayable s) {
	   // Forwards the menu form's soft-key OK to the item handler with the choice group as the
	   // item.
	   if( c == choice_ok) this.commandAction(c, this.metodChoice);
	   if( c == OK)
	   {
		  // PushSvoriai must succeed before Skaliar reads svorList; a parse failure shows
		  // klaidaAlert and Skaliar is skipped.
		  try{
			this.PushSvoriai();
			this.Skaliar();
		  }catch(NumberFormatException ex){ display.getDisplay(this).setCurrent(klaidaAlert); }
	   }
	   if( c == atgalSv)
	   { 
        skaliarF.addCommand(OK);
	    skaliarF.addCommand(atgal);
	    skaliarF.setCommandListener(this);
        display.getDisplay(this).setCurrent(skaliarF);
	   } 
	   // Appends the masAdd values as a new last plan; both arrays are built one longer, with the
	   // existing names and rows copied by reference.
	   if( c == Save)
	   {
		   //papildom StringMasyvus naujais duomenimis
		   String[] plan = new String[planuSk+1];
		   for(int i=0;i<planuSk;i++)
			  plan[i]=planai[i];
		   plan[plan.length-1] = planPvd.getString();
       
		   //mas1-mas11 turi kartu prideti naujus parametrus prie plano
		   double[][] naujas = new double[planuSk+1][];
		   // Rows are shared with the old PlansData rather than cloned; only the new row is
		   // allocated.
		   for(int i=0;i<planuSk;i++)
			   naujas[i] = PlansData[i];
		   int naujaPoz = naujas.length-1;
		   naujas[naujaPoz] = new double[parSk];
		  // On a parse failure the handler returns before planai, PlansData or planuSk change, so
		  // no half-filled plan is kept.
		  try{
		   naujas[naujaPoz][0] = Double.parseDouble(mas1.getString());
		   naujas[naujaPoz][1] = Double.parseDouble(mas2.getString());
		   naujas[naujaPoz][2] = Double.parseDouble(mas3.getString());
		   naujas[naujaPoz][3] = Double.parseDouble(mas4.getString());
		   naujas[naujaPoz][4] = Double.parseDouble(mas5.getString());
		   naujas[naujaPoz][5] = Double.parseDouble(mas6.getString());
		   naujas[naujaPoz][6] = Double.parseDouble(mas7.getString());
		   naujas[naujaPoz][7] = Double.parseDouble(mas8.getString());
		   naujas[naujaPoz][8] = Double.parseDouble(mas9.getString());
		   naujas[naujaPoz][9] = Double.parseDouble(mas10.getString());
		   naujas[naujaPoz][10] = Double.parseDouble(mas11.getString());
		  }catch(NumberFormatException ex){ display.getDisplay(this).setCurrent(klaidaAlert); return; }
		   // The swap and the count increase happen together after full parsing, keeping planuSk
		   // equal to the length of both arrays.
		   planai = plan;
		   PlansData = naujas;

		   //inkrementuojam planu skaiciu
		    planuSk++;
	

		   // Fields keep what was typed, so pressing Save again appends another plan with the same
		   // data.
		   display.getDisplay(this).setCurrent(saveAlert);
	   }
	    // Back from the plan list, the Pareto list, the help form, the weight form or the new-plan
	    // form returns to the main menu.
	    if( c == atgal)
       {
		   display.getDisplay(this).setCurrent(meniu);  
       }
       if( c == meniuI)
       {
		   display.getDisplay(this).setCurrent(meniu);  
       }
      
       // Only the plan list and Pareto forms carry this command.
       if( c == exitMIDlet)
       {
         destroyApp(false);
         notifyDestroyed();
		
       }
   }
}
