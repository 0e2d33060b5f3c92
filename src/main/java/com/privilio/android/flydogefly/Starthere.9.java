package com.privilio.android.flydogefly;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Activity holding the player's cash and the level and cost of four upgrades (engine, fuel, boost,
 * wings), plus brake and speed state. Each upgrade level starts at 1.
 */
public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener {
	private int EngineLevel = 1;
	private int EngineCost = 100;
	private Text EngineUpgrade;
	private int FuelLevel = 1;
	private int FuelCost = 100;
	private Text FuelUpgrade;
	private int BoostCost = 100;
	private int BoostLevel = 1;
	private Text BoostUpgrade;
	private int WingsLevel = 1;
	private int WingsCost = 100;
	private Text WingsUpgrade;
	private boolean Boosting;
	private int BrakeLevel = 1;
	private boolean Braking = false;
	private int playerMoney = 0;
	private Text CashText;
	
	private double brakeAmount;
	private int timeofBrake;
	private float maxSpeed;
	private float speed;

	/* Text */
	private Text EngineText;
	private Text FuelText;
	private Text BoostText;
	private Text WingsText;
	
	/**
	 * Buys one boost level if the player can afford the current cost, so playerMoney never goes
	 * below zero here. At level 10 or above no branch matches and nothing is bought, but the texts
	 * are still refreshed.
	 */
	public void BoostUpgrades(){
		if(BoostLevel == 1){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				// This cost is replaced by getCost1 in updateBoostText before any purchase can use
				// it, so the stored cost is always level * 100.
				BoostCost = 200;
			}
		}else if(BoostLevel == 2){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 300;
			}
		}else if(BoostLevel == 3){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 400;
			}
		}else if(BoostLevel == 4){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 500;
			}
		}else if(BoostLevel == 5){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 600;
			}
		}else if(BoostLevel == 6){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 700;
			}
		}else if(BoostLevel == 7){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 800;
			}
		}else if(BoostLevel == 8){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 900;
			}
		}else if(BoostLevel == 9){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 1000;
			}else if(BoostLevel == 10 && playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 1000;
			}
		}
		// Must run after the level change, because the cost is recomputed from the new level.
		updateBoostText();
		updateMoney();
	}
	
	public void updateBoostText(){
		enlarge(BoostText);
		enlarge(BoostUpgrade);
		// For levels 1 to 10 this text is replaced at once by getCost1 below.
		BoostText.setText(""+Integer.toString(BoostCost));
		BoostUpgrade.setText("+"+Integer.toString(BoostLevel)+" ");
		BoostCost = getCost1(BoostLevel,BoostText,BoostCost);
		
	}
	
	
	
	public void FuelUpgrades(){
		if(FuelLevel == 1){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				// Overwritten in updateFuelText: buying level 2 for 100 sets 350 here, then
				// getCost1(2) sets FuelCost to 200 and shows "200".
				FuelCost = 350;
			}
		}else if(FuelLevel == 2){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 400;
			}
		}else if(FuelLevel == 3){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 450;
			}
		}else if(FuelLevel == 4){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 500;
			}
		}else if(FuelLevel == 5){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 600;
			}
		}else if(FuelLevel == 6){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 700;
			}
		}else if(FuelLevel == 7){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 800;
			}
		}else if(FuelLevel == 8){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 900;
			}
		}else if(FuelLevel == 9){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 1000;
			}else if(FuelLevel == 10 && playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 1000;
			}
		}
		updateFuelText();
		updateMoney();
	}
	
	/**
	 * Shows the level and then resets FuelCost from the level table. Any value set by FuelUpgrades
	 * is discarded for levels 1 to 10.
	 */
	public void updateFuelText(){
		enlarge(FuelText);
		enlarge(FuelUpgrade);
		FuelText.setText(""+Integer.toString(FuelCost));
		FuelUpgrade.setText("+"+Integer.toString(FuelLevel)+" ");
		FuelCost = getCost1(FuelLevel,FuelText,FuelCost);	
	}
	
	public void EngineUpgrades(){
		if(EngineLevel == 1){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 200;
			}
		}else if(EngineLevel == 2){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 300;
			}
		}else if(EngineLevel == 3){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 400;
			}
		}else if(EngineLevel == 4){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 500;
			}
		}else if(EngineLevel == 5){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 600;
			}
		}else if(EngineLevel == 6){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 700;
			}
		}else if(EngineLevel == 7){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 800;
			}
		}else if(EngineLevel == 8){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 900;
			}
		}else if(EngineLevel == 9){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 1000;
			}else if(EngineLevel == 10 && playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 1000;
			}
		}
		updateEngineText();
		updateMoney();
	}
	

	

	public void updateEngineText(){
		enlarge(EngineText);
		enlarge(EngineUpgrade);
		EngineText.setText(""+Integer.toString(EngineCost));
		EngineUpgrade.setText("+"+Integer.toString(EngineLevel)+" ");
		EngineCost = getCost1(EngineLevel,EngineText, EngineCost);
	}
	
	/**
	 * Sets the same label text as getCost1 but returns no cost, so the caller's cost field is left
	 * unchanged.
	 */
	public void getCost(int Level,Text texttoSet, int Cost){
		if(Level == 1){
			texttoSet.setText("100");
		}

		if(Level == 2){
			texttoSet.setText("200");
			
		}
		if(Level == 3){
			texttoSet.setText("300");
		}
		if(Level == 4){
			texttoSet.setText("400");
		}
		if(Level == 5){
			texttoSet.setText("500");
		}
		if(Level == 6){
			texttoSet.setText("600");
		}
		if(Level == 7){
			texttoSet.setText("700");
		}
		if(Level == 8){
			texttoSet.setText("800");
		}
		if(Level == 9){
			texttoSet.setText("900");
		}
		if(Level == 10){
			texttoSet.setText("DONE");
		}
	}
	
	/**
	 * Maps level 1..9 to a cost of level * 100 and shows it, and level 10 to "DONE" with cost 0.
	 * For any other level the text is left as it is and Cost is returned unchanged.
	 */
	public int getCost1(int Level,Text texttoSet, int Cost){
		
		if(Level == 1){
			texttoSet.setText("100");
			Cost = 100;
		}else if(Level == 2){
			texttoSet.setText("200");
			Cost = 200;
		}else if(Level == 3){
			texttoSet.setText("300");
			Cost = 300;
		}else if(Level == 4){
			texttoSet.setText("400");
			Cost = 400;
		}else if(Level == 5){
			texttoSet.setText("500");
			Cost = 500;
		}else if(Level == 6){
			texttoSet.setText("600");
			Cost = 600;
		}else if(Level == 7){
			texttoSet.setText("700");
			Cost = 700;
		}else if(Level == 8){
			texttoSet.setText("800");
			Cost = 800;
		}else if(Level == 9){
			texttoSet.setText("900");
			Cost = 900;
		}else if(Level == 10){
			texttoSet.setText("DONE");
			Cost = 0;
		}
		return Cost;
	}
	
	public void WingsUpgrades(){
		if(WingsLevel == 1){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 200;
			}
		}else if(WingsLevel == 2){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 300;
			}
		}else if(WingsLevel == 3){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 400;
			}
		}else if(WingsLevel == 4){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 500;
			}
		}else if(WingsLevel == 5){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 600;
			}
		}else if(WingsLevel == 6){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 700;
			}
		}else if(WingsLevel == 7){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 800;
			}
		}else if(WingsLevel == 8){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 900;
			}
		}else if(WingsLevel == 9){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 1000;
			}else if(WingsLevel == 10 && playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 1000;
			}
		}
		updateWingsText();
		updateMoney();
	}
	
	public void updateWingsText(){
		enlarge(WingsText);
		enlarge(WingsUpgrade);
		WingsText.setText(""+Integer.toString(WingsCost));
		WingsUpgrade.setText("+"+Integer.toString(WingsLevel)+" ");
		WingsCost = getCost1(WingsLevel,WingsText,WingsCost);
	}

	public void updateMoney(){
		CashText.setText(""+Integer.toString(playerMoney));
	}
	
	
	/**
	 * While braking, counts the calls and lowers speed by 0.05 per call while speed is above 1.
	 * With brakeAmount 10, braking lasts 11 calls, since it ends only when the count exceeds 10,
	 * so speed can drop by up to 0.55.
	 */
	public void Brakes(){
		if(Braking){
			
			timeofBrake ++;
			
			// The counter is reset here so the next brake starts from zero.
			if(timeofBrake > brakeAmount){
				Braking = false;
				timeofBrake = 0;
			}
			if(speed > 1){
				speed -= .05;
			}
		}
		
		// Runs in the same call that ends braking, so speed snaps back to maxSpeed right away.
		// Speed more than 0.05 above maxSpeed, or any speed while boosting, is left as it is.
		if(Braking == false && speed <= maxSpeed + 0.05 && Boosting == false){
			speed = maxSpeed;
		}
		
	}
	/**
	 * brakeAmount is BrakeLevel * 10 for levels 1 to 10. Other levels keep the previous value,
	 * which is 0 if it was never set. With 0, braking ends on its first call.
	 */
	public void getBrakeAmount() {
		if(BrakeLevel == 1){
			brakeAmount = 10;
		}
		if(BrakeLevel == 2){
			brakeAmount = 20;
		}
		if(BrakeLevel == 3){
			brakeAmount = 30;
		}
		if(BrakeLevel == 4){
			brakeAmount = 40;
		}
		if(BrakeLevel == 5){
			brakeAmount = 50;
		}
		if(BrakeLevel == 6){
			brakeAmount = 60;
		}
		if(BrakeLevel == 7){
			brakeAmount = 70;
		}
		if(BrakeLevel == 8){
			brakeAmount = 80;
		}
		if(BrakeLevel == 9){
			brakeAmount = 90;
		}
		if(BrakeLevel == 10){
			brakeAmount = 100;
		}
		
	}

	
}
